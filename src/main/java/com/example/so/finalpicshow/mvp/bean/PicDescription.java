package com.example.so.finalpicshow.mvp.bean;

/**
 * One album of a list page: its link, thumbnail, title and the Referer its thumbnail needs. The
 * last item of a second-level list carries the next list page in url.
 */
public class PicDescription {
    private String album_url;
    private String thumbnail_image;
    private String title;
    private String refer;
    private String url;

    public String getAlbum_url() {
        return album_url;
    }

    public void setAlbum_url(String album_url) {
        this.album_url = album_url;
    }

    public String getThumbnail_image() {
        return thumbnail_image;
    }

    public void setThumbnail_image(String thumbnail_image) {
        this.thumbnail_image = thumbnail_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
