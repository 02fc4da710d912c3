/*
 * Fetches a URL with Jsoup and stream-parses the body with Gson's JsonReader into lists of
 * PicDescription or String. Callers pass the JSON key names to pick out, and the subclass hooks
 * preProcess_thumburl and preProcess_abumlurl rewrite URL values before they are stored. Two
 * methods expect a top-level array of objects; the two others expect a top-level object whose
 * target key holds that array. Any network or parse error makes a method print the stack trace and
 * return null instead of a list.
 */
package com.example.so.finalpicshow.mvp.model.net.lastversion;

import android.util.Log;

import com.example.so.finalpicshow.mvp.bean.PicDescription;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;

import org.jsoup.Jsoup;

public abstract class JsonParseGeneric {

    /**
     * Applied to each value read under the thumbnail key before it is stored; parseJsonArray and
     * parseJsonObject call it.
     */
    abstract public String preProcess_thumburl(String thumburl) ;

    /**
     * Applied to values read under the album key, and parseJsonArray_string also passes its title
     * values through it.
     */
    abstract public String preProcess_abumlurl(String abumlurl) ;

    /**
     * 功能：解析json，json<obj,obj,obj>格式
     */
    public ArrayList<PicDescription> parseJsonArray(String url, String title, String thumburl, String abumlurl) {
        ArrayList<PicDescription> list_picDescription = new ArrayList<PicDescription>();
        // ignoreContentType lets Jsoup return a JSON body instead of refusing a non-HTML response.
        try{
            //Json数据的获取
            String json = Jsoup.connect(url).userAgent("Mozilla")
                    .header("method", "GET")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.102 Safari/537.36")
                    .ignoreContentType(true)
                    .execute().body();

            Gson gson = new Gson();

            Log.i("aaaaqqq", json);

            //JsonReader类型读入StringReader
            JsonReader mJsonReader = gson.newJsonReader(new StringReader(json));
            // The body must start with an array; a top-level object makes beginArray throw, and
            // the catch below returns null.
            mJsonReader.beginArray(); //起始 是从别的数组中
            while (mJsonReader.hasNext()) {

                mJsonReader.beginObject(); //开始读取object
                // Each array element yields one PicDescription, added even when none of the three
                // keys is present, so its fields stay unset.
                PicDescription mPicDescription = new PicDescription();

                while (mJsonReader.hasNext()) {
                    String tagName = mJsonReader.nextName();

                    // Keys are tested in the order title, thumburl, abumlurl. nextString accepts
                    // string or number values but throws on null, objects or arrays, which fails
                    // the whole call.
                    if (tagName.equals(title)) {
                        String atlasTitle = mJsonReader.nextString();
                        Log.i("aaaaqqq", atlasTitle);
                        mPicDescription.setTitle(atlasTitle); //进行匹配
                    } else if (tagName.equals(thumburl)) {
                        String imgURL = mJsonReader.nextString();
                        imgURL = preProcess_thumburl(imgURL);
                        mPicDescription.setThumbnail_image(imgURL);
                    } else if (tagName.equals(abumlurl)) {
                        String atlasURL = mJsonReader.nextString();
                        atlasURL = preProcess_abumlurl(atlasURL);
                        mPicDescription.setAlbum_url(atlasURL);
                    } else {
                        // skipValue consumes the value of any other key, nested objects and arrays
                        // included, so the next nextName stays aligned.
                        mJsonReader.skipValue();
                    }
                }
                mJsonReader.endObject(); //匹配结束

                list_picDescription.add(mPicDescription);
            }
            mJsonReader.endArray();
        }
        catch (Exception e){
            e.printStackTrace();
            // Partial results are dropped: null marks failure, while an empty array in the body
            // returns an empty list.
            list_picDescription = null;
        }
        return list_picDescription;
    }

    /**
     * 功能：解析json数据格式<target,<obj,obj,obj>>
     */
    public ArrayList<PicDescription> parseJsonObject(String url, String target, String title, String thumburl, String abumlurl) {

        // For body {"list":[{"t":"A","img":"x"}],"page":2} with target "list", title "t" and
        // thumburl "img", the result holds one item titled A whose thumbnail is
        // preProcess_thumburl("x"); "page" is skipped.
        ArrayList<PicDescription> list_picDescription = new ArrayList<PicDescription>();
        try{
            //Json数据的获取
             String json = Jsoup.connect(url).userAgent("Mozilla")
                    .header("method", "GET")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.102 Safari/537.36")
                    .ignoreContentType(true)
                    .execute().body();

            Gson gson = new Gson();

            Log.i("aaaaqqq", json);

            //JsonReader类型读入StringReader
            JsonReader mJsonReader = gson.newJsonReader(new StringReader(json));
            {
                mJsonReader.beginObject(); //开始 最外层为obj
                {
                    while (mJsonReader.hasNext()) {
                        String tagName1 = mJsonReader.nextName();

                        // Only the value under target is read as an array; if target is missing
                        // the list comes back empty, and if target repeats, both arrays are
                        // appended.
                        if (tagName1.equals(target)) {

                            mJsonReader.beginArray();
                            while (mJsonReader.hasNext()) {

                                mJsonReader.beginObject(); //开始读取object
                                PicDescription mPicDescription = new PicDescription();

                                while (mJsonReader.hasNext()) {
                                    String tagName = mJsonReader.nextName();

                                    if (tagName.equals(title)) {
                                        String atlasTitle = mJsonReader.nextString();
                                        Log.i("aaaaqqq", atlasTitle);
                                        mPicDescription.setTitle(atlasTitle); //进行匹配
                                    } else if (tagName.equals(thumburl)) {
                                        String imgURL = mJsonReader.nextString();
                                        imgURL = preProcess_thumburl(imgURL);
                                        mPicDescription.setThumbnail_image(imgURL);
                                    } else if (tagName.equals(abumlurl)) {
                                        String atlasURL = mJsonReader.nextString();
                                        atlasURL = preProcess_abumlurl(atlasURL);
                                        mPicDescription.setAlbum_url(atlasURL);
                                    } else {
                                        mJsonReader.skipValue();
                                    }
                                }
                                mJsonReader.endObject(); //匹配结束

                                list_picDescription.add(mPicDescription);
                            }
                            mJsonReader.endArray();
                        }
                        else {
                            // Values of other top-level keys are skipped whole, whatever their
                            // type.
                            mJsonReader.skipValue();
                        }
                    }
                }
                // endObject confirms the reader reached the end of the outer object.
                mJsonReader.endObject();  //结束当前大的object
            }

        }
        catch (Exception e){
            e.printStackTrace();
            list_picDescription = null;
        }
        return list_picDescription;
    }


    /**
     * 功能：解析json数据格式<target,<obj,obj,obj>>
     */
    public ArrayList<String> parseJsonObject_string(String url, String target, String title){

        // Same walk as parseJsonObject, but keeps only the value under title from each element.
        ArrayList<String> list_picDescription = new ArrayList<>();
        try{
            //Json数据的获取
            String json = Jsoup.connect(url).userAgent("Mozilla")
                    .header("method", "GET")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.102 Safari/537.36")
                    .ignoreContentType(true)
                    .execute().body();

            Gson gson = new Gson();

            Log.i("aaaaqqq", json);

            //JsonReader类型读入StringReader
            JsonReader mJsonReader = gson.newJsonReader(new StringReader(json));
            {
                mJsonReader.beginObject(); //开始 最外层为obj
                {
                    while (mJsonReader.hasNext()) {
                        String tagName1 = mJsonReader.nextName();

                        if (tagName1.equals(target)) {

                            mJsonReader.beginArray();
                            while (mJsonReader.hasNext()) {

                                mJsonReader.beginObject(); //开始读取object
                                // Starts empty, so an element without the title key still adds ""
                                // and keeps positions matching the array.
                                String mPicDescription = "";

                                while (mJsonReader.hasNext()) {
                                    String tagName = mJsonReader.nextName();

                                    if (tagName.equals(title)) {
                                        String atlasTitle = mJsonReader.nextString();
                                        Log.i("aaaaqqq", atlasTitle);
                                        mPicDescription = atlasTitle; //进行匹配
                                    } else {
                                        mJsonReader.skipValue();
                                    }
                                }
                                mJsonReader.endObject(); //匹配结束

                                list_picDescription.add(mPicDescription);
                            }
                            mJsonReader.endArray();
                        }
                        else {
                            mJsonReader.skipValue();
                        }
                    }
                }
                mJsonReader.endObject();  //结束当前大的object
            }

        }
        catch (Exception e){
            e.printStackTrace();
            list_picDescription = null;
        }
        return list_picDescription;
    }

    /**
     * 功能：解析json，json<obj,obj,obj>格式
     */
    public ArrayList<String> parseJsonArray_string(String url, String title, String thumburl, String abumlurl) {
        ArrayList<String> list_picDescription = new ArrayList<String>();
        try{
            //Json数据的获取
            String json = Jsoup.connect(url).userAgent("Mozilla")
                    .header("method", "GET")
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.102 Safari/537.36")
                    .ignoreContentType(true)
                    .execute().body();

            Gson gson = new Gson();

            Log.i("aaaaqqq", json);

            //JsonReader类型读入StringReader
            JsonReader mJsonReader = gson.newJsonReader(new StringReader(json));
            // Declared outside the loop, so it is reset after each element.
            String mPicDescription = "";
            mJsonReader.beginArray(); //起始 是从别的数组中
            while (mJsonReader.hasNext()) {

                mJsonReader.beginObject(); //开始读取object

                while (mJsonReader.hasNext()) {
                    String tagName = mJsonReader.nextName();

                    if (tagName.equals(title)) {
                        String atlasTitle = mJsonReader.nextString();
                        Log.i("aaaaqqq", atlasTitle);
                        // The title value is passed through preProcess_abumlurl before it is
                        // stored.
                        mPicDescription = preProcess_abumlurl(atlasTitle); //进行匹配
                    }  else {
                        mJsonReader.skipValue();
                    }
                }
                mJsonReader.endObject(); //匹配结束

                list_picDescription.add(mPicDescription);
                // The reset keeps an element without the title key from repeating the previous
                // element's value; it adds "" instead.
                mPicDescription = "";
            }
            mJsonReader.endArray();
        }
        catch (Exception e){
            e.printStackTrace();
            list_picDescription = null;
        }
        return list_picDescription;
    }
}
