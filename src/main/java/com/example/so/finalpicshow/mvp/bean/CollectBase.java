/*
 * A Realm model for a collected item: an int type, a url, a thumbnail and a title, each with a
 * plain getter and setter.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

public class CollectBase extends RealmObject {
    /**
     * This is a primitive int, so it reads 0 until setType is called; the meaning of each value is
     * decided by callers.
     */
    private int type;
    private String url; // 图片连接
    private String thumbnail; //缩略图

    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
