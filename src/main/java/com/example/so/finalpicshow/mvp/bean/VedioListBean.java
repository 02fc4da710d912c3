/*
 * Plain list-item holder, not a Realm object: a title, a list of image urls, and folder details
 * such as absolute path, name, image count, top image and cover image. Each field is set and read
 * on its own, and nothing keeps imageCounts in step with the size of mData.
 */
package com.example.so.finalpicshow.mvp.bean;

import java.util.List;

public class VedioListBean {
    /**
     * 表项名称
     */
    private String title;
    /**
     * 配对好的图片url
     */
    private List<String> mData;
    /**
     * 绝对路径
     */
    private String absPath;
    /**
     * 文件夹名称
     */
    private String folderName;
    /**
     * 该文件夹下图片个数
     */
    private int imageCounts;
    /**
     * 用来显示在listview顶部的图片
     */
    private String topImagePath;
    /**
     * 文章的封面图
     */
    private String thumbPath;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes alter this bean's list. It
     * is null until setmData is called.
     */
    public List<String> getmData() {
        return mData;
    }

    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    public String getAbsPath() {
        return absPath;
    }

    public void setAbsPath(String absPath) {
        this.absPath = absPath;
    }




    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setImageCounts(int imageCounts) {
        this.imageCounts = imageCounts;
    }

    public int getImageCounts() {
        return imageCounts;
    }

    public void setTopImagePath(String topImagePath) {
        this.topImagePath = topImagePath;
    }

    public String getTopImagePath() {
        return topImagePath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

}
