package com.example.so.finalpicshow.event.push;

import cn.bmob.v3.BmobObject;

/**
 * A shared site config: who shared it, the site's name, the config's <url> block, and its priority
 * (2 for the admin's, listed first; 1 for the others).
 */
public class Enjoin extends BmobObject {
    private String user;
    private String netname;
    private String detail;
    private Integer priority;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getNetname() {
        return netname;
    }

    public void setNetname(String netname) {
        this.netname = netname;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }
}
