package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

/**
 * An album a site's list has shown as visited: type is the site id, url the album link.
 */
public class StateDataBase extends RealmObject {
    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
