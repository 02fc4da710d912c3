/*
 * Realm-stored pair of strings, type and cur, kept as given with no checks.
 */
package com.example.so.finalpicshow.mvp.bean.huaban;

import io.realm.RealmObject;

public class OfferBean extends RealmObject{

    private String type;
    private String cur;

    /**
     * Realm requires this public no-argument constructor.
     */
    public OfferBean() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }
}
