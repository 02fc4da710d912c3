/*
 * Carries one list of strings, keeping the caller's reference rather than a copy.
 */
package com.example.so.finalpicshow.listener;

import java.util.ArrayList;

public class ArrayToLarge {
    private ArrayList<String> lists;
    public ArrayToLarge(ArrayList<String> lists) {
        this.lists = lists;
    }

    public ArrayList<String> getLists() {
        return lists;
    }
}
