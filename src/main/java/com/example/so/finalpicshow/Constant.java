package com.example.so.finalpicshow;

import com.example.so.finalpicshow.mvp.bean.ReferImageUrl;

import java.util.ArrayList;

public class Constant {

    /** Set from the DEBUG preference; the crawlers then post their debug lines. */
    public static boolean DEBUG = false;

    /** Album paging goes on to the next page. */
    public static boolean BUG_COTINUE = true;

    /** The site list, a/web4.xml on external storage; set when the application starts. */
    public static String PATH_XML;

    /** The accounts notebook, beside the site list. */
    public static String codeFile;

    /** An image list too large for an intent. */
    public static ArrayList<ReferImageUrl> ListIntent;
}
