package com.example.so.finalpicshow.listener;

/**
 * A crawler's debug line for the site whose id is type, posted on RxBus for the debug tab.
 */
public class DebugDisp {
    private String text;
    private String type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
