/*
 * Static helpers driven by rule strings of keyword and argument tokens joined by "->":
 * getCusFormat edits a URL by position, getAbsURl makes a scraped link absolute, and getSelect and
 * getString walk jsoup selections, with getString's replace step handed to
 * RegexUtil.regexExtraGroup1.
 */
package com.example.so.finalpicshow.mvp.model.net.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlStringUtil {

	public static String getCusFormat(String claszz,String url){
		String[] split = claszz.split("->");
		String mid="";int temp=0;
		// Tokens go in pairs, but a locate step not marked "last" also takes a count, hence the
		// extra i += 1.
		for(int i=0;i<split.length;i+=2){
			if(split[i].equals("locate")){
				if(!split[i + 1].equals("last")){
					temp = getSubStr(url,Integer.parseInt(split[i + 2]),split[i + 1]);
					mid = url.substring(0, temp);
					i += 1;
				}
			}else if(split[i].equals("remove")){
				url = mid+split[i + 1];
			}else if(split[i].equals("format")){
				// Example: "a/b/c/d" with "locate->/->2->format->x" gives temp 3, mid "a/b" and
				// result "a/bx/c/d"; without a locate step, format just appends.
				if(temp==0)
					url += split[i + 1];
				else
					url = mid+split[i + 1]+url.substring(temp);
			}
		}
		Log.i("xeeee", url);
		return url;
	}
	
	/**
	 * Cuts at the last occurrence of format num times; the remaining length is where the num-th
	 * occurrence from the end starts.
	 */
	private static int getSubStr(String str,int num,String format){
		for(int i=0;i<num;i++){
			int lastFirst=str.lastIndexOf(format);
			str=str.substring(0, lastFirst);
		}
		return str.length();
	}
	public static String getAbsURl(String string, String originalUrl,String webUrl) {
		
		String regex="[a-zA-z]+://[^\\s]*";
		Pattern compile = Pattern.compile(regex);
		Matcher m = compile.matcher(string);
		// Strings that start with a scheme, or magnet links, are returned unchanged; a scheme later
		// in the string, as in a redirect's query, does not count.
		if(m.lookingAt()){
			;
		} else if (string.startsWith("magnet:?xt")){
			;
		} else if(TextUtils.isEmpty(string))
		   string = webUrl;
	  else if (string.startsWith("http")){

	  }  else{
				  if (string.startsWith("//")) {
			           string =originalUrl.substring(0,originalUrl.indexOf(":")+1)+string; // protocol-relative: reuse the original scheme
			       } else  if (string.startsWith("/")) {
			           string = webUrl +string;
			       } else {
			           string = originalUrl.substring(0,originalUrl.lastIndexOf("/")+1)+ string;
			       }
	        }
		return  string;
	}
	
	
	
	//从HTML文档中获取选择出来的标签的标签体 输入 元素选择器+格式
	public static String getString(Element ele,String str){
		// The selection starts from split[1], so rules open with a tag step; "a||b" in attr keeps
		// the first non-blank attribute.
		String[] split = str.split("->");
		String retString = null;
		Elements select = ele.select(split[1]);
		for(int i=0;i<split.length;i+=2){
			if(split[i].equals("tag")){
				select = select.select(split[i + 1]);
			} else if (split[i].equals("attr")){
				if(split[i + 1].contains("||")){
					String[] attrs = split[i + 1].split("\\|\\|");
					for(String attrr:attrs){
						 retString = select.attr(attrr);
						 if(!StringUtil.isBlank(retString))
							 break;
					}
				}else	
					 retString = select.attr(split[i + 1]);	
			} else if (split[i].equals("text")){	 
				retString = select.text();
			}else if (split[i].equals("last")){	 
				retString = retString+split[i + 1];
			}else if (split[i].equals("replace")){	
				// Token i+1 is the regex and i+3 the replacement, so i skips two extra places.
				retString= RegexUtil.regexExtraGroup1(split[i + 1] ,retString,split[i + 3]);
			   i+=2;
			}
		}
		if(retString==null)
			retString = "";
		return retString;    
	}
	
	
	
	
	/**
	 * The first token must be a tag step, as later ones select within its result; with none, null
	 * is returned.
	 */
	public static Elements  getSelect(Document document ,String ele_title){
		Elements select = null;
		String[] split = ele_title.split("->");
		for(int i=0;i<split.length;i+=2){
			if(split[i].equals("tag")){
				if(i==0)
					select = document.select(split[i + 1]);
				else 
					select = select.select(split[i + 1]);
			}
		}
		return select;
	}
	
	/**
	 * Deletes every whitespace character; null and empty input come back unchanged.
	 */
	public static String removeSpace(String labelid) {
        if (labelid != null && !"".equals(labelid)) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(labelid);
            labelid = m.replaceAll("");
        }
        return labelid;
    }
}
