/*
 * Static, process-wide mutable maps: header maps nested per string key, and cookie strings.
 */
package com.example.so.finalpicshow.mvp.bean;

import java.util.HashMap;
import java.util.Map;

public class ConstantsMap {

    public static Map<String , Map<String,String>> header = new HashMap<>();
    public static Map<String , String > cookie = new HashMap<>();

}
