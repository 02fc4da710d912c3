/*
 * Has the same two fields as LikeDataBase, but as a separate Realm class its records are stored
 * apart.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

public class ListDataBase extends RealmObject {
    private int type;
    private String cur;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }
}
