/*
 * Wraps one string in a RealmObject so Realm can store it as a record.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

public class StringRealm extends RealmObject{
    private String data;

    public StringRealm() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
