package com.example.so.finalpicshow.mvp.bean.huaban.search;

import com.example.so.finalpicshow.mvp.bean.huaban.PinsMainEntity;

import java.util.List;

/**
 * A board of the Huaban api: its id, title, number of pins, and the first pins.
 */
public class PinsBoardEntity {
    private String board_id;
    private String title;
    private int pin_count;
    private List<PinsMainEntity> pins;

    public String getBoard_id() {
        return board_id;
    }

    public String getTitle() {
        return title;
    }

    public int getPin_count() {
        return pin_count;
    }

    public List<PinsMainEntity> getPins() {
        return pins;
    }
}
