/*
 * Implements DefineContract.Presenter with an empty body, adding no state or behavior.
 */
package com.example.so.finalpicshow.mvp.presenter;

import com.example.so.finalpicshow.mvp.contract.DefineContract;

public class DefinePresenterImpl implements DefineContract.Presenter {
}
