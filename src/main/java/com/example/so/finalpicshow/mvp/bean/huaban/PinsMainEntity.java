package com.example.so.finalpicshow.mvp.bean.huaban;

/**
 * A pin of the Huaban api: its id (the cursor for the next page), its text and its image file.
 */
public class PinsMainEntity {
    private String pin_id;
    private String raw_text;
    private FileBean file;

    public String getPin_id() {
        return pin_id;
    }

    public String getRaw_text() {
        return raw_text;
    }

    public FileBean getFile() {
        return file;
    }

    /** The image: its key on the image host, and its size in pixels. */
    public static class FileBean {
        private String key;
        private int width;
        private int height;

        public String getKey() {
            return key;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
