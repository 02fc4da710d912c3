/*
 * Groups empty View, Presenter and Model interfaces under one contract class.
 */
package com.example.so.finalpicshow.mvp.contract;

/**
 * 每个Fragment分配一个协议类，负责管理view，model，presenter的关系
 */

public class DefineContract {
    public interface View {

    }

    public interface Presenter {
    }

    public interface Model {

    }
}
