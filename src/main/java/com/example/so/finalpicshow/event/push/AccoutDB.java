/*
 * A Realm model for an account: an email, a password, an auth flag, a list of StringRealm entries
 * and an objectid string. Each has a plain getter and setter.
 */
package com.example.so.finalpicshow.event.push;

import com.example.so.finalpicshow.mvp.bean.StringRealm;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model for an account, with its web list held as a RealmList of StringRealm.
 */
public class AccoutDB extends RealmObject {
    private String email;
    private String password;
    /**
     * This is a primitive, so it reads false until setAuth is called.
     */
    private boolean auth;
    /**
     * This has no initializer, so on an object made with new it stays null until setWeblists is
     * called.
     */
    private RealmList<StringRealm> weblists;
    private String objectid;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public RealmList<StringRealm> getWeblists() {
        return weblists;
    }

    public void setWeblists(RealmList<StringRealm> weblists) {
        this.weblists = weblists;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }
}
