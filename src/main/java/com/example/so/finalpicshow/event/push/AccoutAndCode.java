package com.example.so.finalpicshow.event.push;

import io.realm.AccoutAndCodeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model whose accessors all go through the realmGet$ and realmSet$ methods, so a proxy
 * subclass can route them to storage.
 */
public class AccoutAndCode extends RealmObject implements AccoutAndCodeRealmProxyInterface {
    private String webname;
    private String accout;
    private String code;

    public AccoutAndCode() {
        // Only a Realm proxy subclass gets its object context injected; a plain instance skips
        // this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getWebname() {
        return realmGet$webname();
    }

    public void setWebname(String webname) {
        realmSet$webname(webname);
    }

    public String getAccout() {
        return realmGet$accout();
    }

    public void setAccout(String accout) {
        realmSet$accout(accout);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }


    @Override
    public String toString() {
        // Joins the three values with no separator, so different splits can give the same text,
        // and a null field prints as "null".
        return realmGet$webname()+realmGet$accout()+realmGet$code();
    }

    @Override
    public String realmGet$accout() {
        return accout;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$webname() {
        return webname;
    }

    @Override
    public void realmSet$accout(String accout) {
        this.accout = accout;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$webname(String webname) {
        this.webname = webname;
    }
}
