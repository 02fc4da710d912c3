/*
 * Describes a gallery for Realm storage. It holds a title, a path, image entries wrapped in
 * StringRealm, a folder name with an image count and a top image path, and child galleries of the
 * same type, so stored galleries can nest as a tree.
 */
package com.example.so.finalpicshow.mvp.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class GalleryBean extends RealmObject {
    private String absPath;
    private String title;
    private RealmList<StringRealm> mData;
    private String folderName;
    private int imageCounts;
    private String topImagePath;
    /**
     * Package access, unlike the other fields. It holds nested galleries of this same type.
     */
    RealmList<GalleryBean> child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returned as List, but the setter only takes a RealmList, which Realm needs for a persisted
     * list field.
     */
    public List<StringRealm> getmData() {
        return mData;
    }

    public void setmData(RealmList<StringRealm> mData) {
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

    /**
     * Stored apart from mData; nothing here keeps this count equal to the list size.
     */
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

    public RealmList<GalleryBean> getChild() {
        return child;
    }

    public void setChild(RealmList<GalleryBean> child) {
        this.child = child;
    }
}
