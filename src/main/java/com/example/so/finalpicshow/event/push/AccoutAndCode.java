/*
 * A Realm model with three string fields, each with a plain getter and setter.
 */
package com.example.so.finalpicshow.event.push;

import io.realm.RealmObject;

/**
 * A notebook entry: the site's description, the account and its encrypted password.
 */
public class AccoutAndCode extends RealmObject {
    private String webname;
    private String accout;
    private String code;

    public String getWebname() {
        return webname;
    }

    public void setWebname(String webname) {
        this.webname = webname;
    }

    public String getAccout() {
        return accout;
    }

    public void setAccout(String accout) {
        this.accout = accout;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // The fields are joined with no separator, so "ab"+"c" and "a"+"bc" give the same text,
        // and a null field appears as "null".
        return webname+accout+code;
    }
}
