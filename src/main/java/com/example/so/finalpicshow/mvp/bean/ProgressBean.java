/*
 * Holds one download's progress as a Realm-stored record: source url, title, total and current
 * progress values, a completion flag, plus placement data such as positions, parent path and board
 * id. Three constructors fill different subsets of fields, and every other field keeps its
 * default. Progress is then updated through the setters.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmObject;

public class ProgressBean extends RealmObject{
    private String url;
    private CusWeb web;
    private int curPosition;
    private int position;
    /**
     * 下载进度的总值
     */
    private int totalSize;
    /**
     * 下载进度当前值
     */
    private int curSize;
    /**
     * 下载描述信息
     */
    private String title;

    private String parentPath;

    private boolean ishuaban;

    /**
     * The getter is named ishuaban, not isIshuaban, and returns false until setIshuaban is called.
     */
    public boolean ishuaban() {
        return ishuaban;
    }

    public void setIshuaban(boolean ishuaban) {
        this.ishuaban = ishuaban;
    }

    /**
     * 是否下载完成
     */
    private boolean completed;
    private String boardId;

    /**
     * Realm needs a public no-argument constructor to create instances when reading records; all
     * fields start as null, zero or false.
     */
    public ProgressBean() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only url, title and web are set; parentPath stays null here, unlike the four-argument form.
     */
    public ProgressBean(String url, String title, CusWeb web) {
        this.url = url;
        this.title = title;
        this.web = web;
    }

    public ProgressBean(String url, String title, String parentPath, CusWeb web) {
        this.url = url;
        this.title = title;
        this.web = web;
        this.parentPath = parentPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CusWeb getWeb() {
        return web;
    }

    public void setWeb(CusWeb web) {
        this.web = web;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    /**
     * Progress-only form: url, web and parentPath stay null. Nothing checks that curSize is at
     * most totalSize or that totalSize is above zero, so a caller computing a percentage must
     * guard against dividing by zero.
     */
    public ProgressBean(int totalSize, String title, int curSize) {
        this.totalSize = totalSize;
        this.title = title;
        this.curSize = curSize;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public String getTitle() {
        return title;
    }

    public int getCurSize() {
        return curSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCurSize(int curSize) {
        this.curSize = curSize;
    }

    /**
     * completed is stored on its own and is not derived from curSize reaching totalSize.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public String getBoardId() {
        return boardId;
    }

    public void setBoardId(String boardId) {
        this.boardId = boardId;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }
}
