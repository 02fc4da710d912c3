/*
 * Holds a list of PinsMainEntity items in pins, which stays null until setPins is called.
 */
package com.example.so.finalpicshow.mvp.bean.huaban;

import java.util.ArrayList;

public class ListPinsBean {

    private ArrayList<PinsMainEntity> pins;

    public void setPins(ArrayList<PinsMainEntity> pins) {
        this.pins = pins;
    }

    public ArrayList<PinsMainEntity> getPins() {
        return pins;
    }
}
