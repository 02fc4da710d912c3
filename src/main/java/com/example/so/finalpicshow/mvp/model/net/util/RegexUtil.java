/*
 * Regex helpers that apply rule strings, tokens joined by "->", to page html. regexExtraString_mod
 * turns a rule into one string and getArticleListFromRegex_pic into a list of items, both built on
 * regexExtraString for the first match and regexExtraList for all matches, with replaceList and
 * composePrefix reshaping lists; regexExtraGroup1 rewrites a capture group. With Constant.DEBUG
 * set, each step's result is posted to RxBus as a DebugDisp tagged with the caller's id.
 */
package com.example.so.finalpicshow.mvp.model.net.util;

import android.util.Log;

import com.example.so.finalpicshow.Constant;
import com.example.so.finalpicshow.listener.DebugDisp;
import com.example.so.finalpicshow.utils.LogUtil;
import com.example.so.finalpicshow.utils.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * The first token is the extraction regex and the rest come in keyword/argument pairs; the
     * result is pre + prefix + content + sub, so "b\d+->pre->x->sub->y" on "ab12c" gives "xb12y".
     */
    public static String regexExtraString_mod(String regex ,String html,String id){
    	String[] split = regex.split("->");
    	String prefix="";
    	String pre="";
    	String sub="";
    	String regexe = split[0];
    	Log.i("aeeeree", "regx:"+regexe);
    	// Nothing matched gives empty content, so neither the replace step nor the result meets a
    	// null.
    	String content = regexExtraString(regexe, html);
    	if (content == null)
    		content = "";
    	LogUtil.Logi("aeeeree", "content"+content);
    	for(int i=1;i<split.length;i+=2){
    		if(split[i].equals("replace")){
    			Log.i("aeeeree", "regx:"+split[i + 1]);
    			
    			// A replace step spans four tokens, regex at i+1 and replacement at i+3, with the
    			// literal "null" standing for an empty replacement; i += 2 plus the loop step
    			// moves past all four.
    			if(split[i+3].equals("null"))
    				split[i+3]="";
    			Pattern compile = Pattern.compile(split[i + 1]);
    			Matcher matcher = compile.matcher(content);
    			content = matcher.replaceAll(split[i + 3]);
    			i+= 2;
    			if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex_replace:" + split[i+1] + "\nresult:"
							+ content);
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
    		}else if (split[i].equals("prefix")) {
    			Log.i("aeeeree", "regx:"+split[i + 1]);
    			// The prefix comes from the whole html, not from the extracted content; no match
    			// leaves it empty.
    			prefix = regexExtraString(split[i + 1], html);
    			if (prefix == null)
    				prefix = "";
    			if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex_prefix:" + split[i + 1] + "\nresult:"
							+ prefix);
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
			}else if (split[i].equals("pre")) {
				Log.i("aeeeree", "regx:"+split[i + 1]);
    			// pre and sub are taken literally, not matched against the html.
    			pre=(split[i + 1]);
			}else if (split[i].equals("sub")) {
				Log.i("aeeeree", "regx:"+split[i + 1]);
				sub=(split[i + 1]);
			}
    		
    	}
    	String result = pre+prefix+content+sub;
    	return result;
    }
    
    /**
     * Gives the whole first match, or null when nothing matches.
     */
    public static String regexExtraString(String regex, String html) {
    	Log.i("aeeeree", "regex"+regex );
    	Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(html);
        if(matcher.find()){
        	String group = matcher.group();
        	Log.i("aeeeree", "regex"+group );
        	 return group;
        }	
       return null;
    }
    
    public static List<String> regexExtraList(String regex, String html) {
    	// Stays null when there is no match, or no html to match, so callers must check before use.
    	List<String> list = null;
    	if (html == null)
    		return null;
    	Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(html);
        while(matcher.find()){
        	if(list==null)
        	list = new ArrayList<>();
        	String group = matcher.group(0);
        	list.add(group);
        }
        return list;
    }
    
    /**
     * Builds a new list in the same order, running replaceAll on each URL; the given list is not
     * modified.
     */
    public static List<String> replaceList(List<String> urls,String regex,String replacement) {
    	List<String> list = new  ArrayList<>();
    	for(String url:urls){
    		Pattern compile = Pattern.compile(regex);
            Matcher matcher = compile.matcher(url);
            String s = matcher.replaceAll(replacement);
            Log.i("aeee", "list:"+s);
            list.add(s);
    	}
    	return list;
    }
    
    /**
     * Each entry becomes addFirst + prefix + url + addLast.
     */
    public static List<String> composePrefix(List<String> urls, String prefix,String addLast,String addFirst) {
    	List<String> list = new  ArrayList<>();
    	for(String url:urls){
            String s = addFirst+prefix+url+addLast;
            Log.i("aeee", "list:"+s);
            list.add(s);
    	}
    	return list;
    }
    
    /**
     * Steps run in rule order: regex narrows the html to its first match, list collects every
     * match inside that block, list_add joins a second match list onto it item by item, replace
     * rewrites each item, and prefix, searched in the whole html, goes in front of every item at
     * the end.
     */
    public static List<String> getArticleListFromRegex_pic(String html, String regex1 ,String id){
    	String[] split = regex1.split("->");
    	String pre = "";
    	String prefix = "";
    	List<String> list=null;
    	for(int i=0;i<split.length;i+=2){
    		if(split[i].equals("regex")){
    			Log.i("aeeeree", "regx:"+split[i + 1]);
    			pre = regexExtraString(split[i + 1], html);
    			LogUtil.Logi("aeeeree", "content"+pre);
    			 if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex:" + split[i + 1] + "\nresult"
							+ pre);
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
    		}else if (split[i].equals("list")) {
    			Log.i("aeeeree", "list:"+split[i + 1]);
    			// If the regex step found nothing, pre is null, regexExtraList returns null and
    			// the method returns an empty list.
    			list = regexExtraList(split[i + 1], pre);
    			// A list regex that finds nothing gives no items.
    			if (list == null)
    				return new ArrayList<>();
    			// A non-null list from regexExtraList holds at least one item, so get(0) always
    			// finds one here.
    			LogUtil.Logi("aeeeree", "list0:"+list.get(0));
    			 if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex:" + split[i + 1] + "\nresult"
							+ list.get(0));
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
			}else if (split[i].equals("list_add")) {
				Log.i("aeeeree", "list_add:"+split[i + 1]);
    			List<String> list2 = regexExtraList(split[i + 1], pre);
    			// Items pair by index up to the shorter list: ["a","b","c"] with ["1","2"] becomes
    			// ["a1","b2","c"].
    			for(int j=0;list2!=null&&j<list.size()&&j<list2.size();j++){
    				list.set(j, list.get(j)+list2.get(j));
    			}
    			LogUtil.Logi("aeeeree", "list0:"+list.get(0));
    			 if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex:" + split[i + 1] + "\nresult"
							+ list.get(0));
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
			}else if (split[i].equals("replace")) {
				Log.i("aeeeree", "regx:"+split[i + 1]);
				
				if(split[i+3].equals("null"))
					split[i+3]="";
    			list =replaceList(list, split[i + 1], split[i + 3]);
    			LogUtil.Logi("aeeeree", "replace:"+list.get(0));
    			i+= 2;
    			if (Constant.DEBUG) {
					DebugDisp disp = new DebugDisp();
					disp.setText("regex:" + split[i + 1] + "\nresult"
							+ list.get(0));
					disp.setType(id);
					RxBus.getInstance().post(disp);
				}
			}
				else if (split[i].equals("prefix")) {
					Log.i("aeeeree", "regx:"+split[i + 1]);
	    			prefix = regexExtraString(split[i + 1], html);
	    			if (prefix == null)
	    				prefix = "";
	    		}
		}
    	return composePrefix(list, prefix, "", "");
    }
    
    /**
     * 对匹配的指定组进行替换
     */
    public static String regexExtraGroup1(String regex, String substr,String replace ){
    	// The literal "null" means an empty replacement.
    	if(replace.equals("null"))
			replace="";
    	Pattern p=Pattern.compile(regex);
    	Matcher m=p.matcher(substr);
    	String s = "";
    	Log.i("aeewwsss", regex);
    	Log.i("aeewwsss", substr);
    	if(m.find()){
    		// With two or more groups only the first match changes: its first group-1-length
    		// characters are replaced, so "(ab)(c)" on "xabcy" with "R" gives "xRcy".
    		if(m.groupCount()>1){
    		String group = m.group(1);
    		String group0 = m.group(0);
    		Log.i("aeewwsss", group0);
    		Log.i("aeewwsss", group);
    		int start = substr.indexOf(group0);
    		s=substr.substring(0, start)+replace+group0.substring(group.length())+substr.substring(group0.length()+start);
    		Log.i("aeewwsss", s);
    		}else{
    		// With fewer than two groups every match is replaced.
    		s= substr.replaceAll(regex,replace);
    		}
    	}
    	// No match returns "", not the input.
    	return s;
    }
    
			
		
}
