/*
 * Holds a list of PinsBoardEntity items that Gson reads from a JSON array named boards.
 */
package com.example.so.finalpicshow.mvp.bean.huaban.search;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchBoardBean {

    /**
     * The annotation fixes the JSON key, so renaming the field does not break parsing.
     */
    @SerializedName("boards")
    private ArrayList<PinsBoardEntity> boards;

    public ArrayList<PinsBoardEntity> getBoards() {
        return boards;
    }

    public void setBoards(ArrayList<PinsBoardEntity> boards) {
        this.boards = boards;
    }
}
