/*
 * Realm-persisted record of four string fields (url, title, date, iconUrl), each with a plain
 * getter and setter; extending RealmObject lets Realm store each instance as a row.
 */
package com.example.so.finalpicshow.web.dummy;

import io.realm.RealmObject;

public class History extends RealmObject {
    private String url;
    private String title;
    /**
     * Stored as free text; no date format is checked or parsed here.
     */
    private String date;
    private String iconUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
