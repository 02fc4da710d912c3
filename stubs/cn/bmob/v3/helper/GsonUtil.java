/*
 * Stand-in for the Bmob back end SDK (cn.bmob.v3), which cannot be had here: see BmobObject.
 */
package cn.bmob.v3.helper;

import com.google.gson.Gson;

public class GsonUtil {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
