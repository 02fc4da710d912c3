package com.example.so.finalpicshow;

import android.app.Application;
import android.os.Environment;

import com.example.so.finalpicshow.mvp.model.WebManager;
import com.example.so.finalpicshow.mvp.model.net.impl.WebUtil;

import java.io.File;

public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File dir = new File(Environment.getExternalStorageDirectory(), "a");
        Constant.PATH_XML = new File(dir, "web4.xml").getPath();
        Constant.codeFile = new File(dir, "code.xml").getPath();
        WebManager.init();
        WebUtil.getInstance().init(this);
    }
}
