package com.example.so.finalpicshow.event.push;

import com.example.so.finalpicshow.mvp.bean.StringRealm;

import io.realm.AccoutDBRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for an account, with its web list held as a RealmList of StringRealm.
 */
public class AccoutDB extends RealmObject implements AccoutDBRealmProxyInterface {
    private String email;
    private String password;
    private boolean auth;
    private RealmList<StringRealm> weblists;
    private String objectid;

    public AccoutDB() {
        // Only a Realm proxy subclass gets its object context injected; a plain instance skips
        // this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
    }

    /**
     * Defaults to false on a new unmanaged instance.
     */
    public boolean getAuth() {
        return realmGet$auth();
    }

    public void setAuth(boolean auth) {
        realmSet$auth(auth);
    }

    /**
     * Null until set on an unmanaged instance.
     */
    public RealmList<StringRealm> getWeblists() {
        return realmGet$weblists();
    }

    public void setWeblists(RealmList<StringRealm> weblists) {
        realmSet$weblists(weblists);
    }

    public String getObjectid() {
        return realmGet$objectid();
    }

    public void setObjectid(String objectid) {
        realmSet$objectid(objectid);
    }

    @Override
    public boolean realmGet$auth() {
        return auth;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$objectid() {
        return objectid;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public RealmList realmGet$weblists() {
        return weblists;
    }

    @Override
    public void realmSet$auth(boolean auth) {
        this.auth = auth;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$objectid(String objectid) {
        this.objectid = objectid;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$weblists(RealmList weblists) {
        this.weblists = weblists;
    }
}
