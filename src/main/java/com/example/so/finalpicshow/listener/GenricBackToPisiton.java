/*
 * Holds one int item index that is fixed at construction and has no setter.
 */
package com.example.so.finalpicshow.listener;

//viewPager 回送 当前的pisiton
public class GenricBackToPisiton {
    private int currentItem;

    public int getCurrentItem() {
        return currentItem;
    }


    public GenricBackToPisiton(int currentItem) {

        this.currentItem = currentItem;
    }
}
