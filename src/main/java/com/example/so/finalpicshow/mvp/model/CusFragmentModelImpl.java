/*
 * Empty model for the custom fragment contract; it adds nothing.
 */
package com.example.so.finalpicshow.mvp.model;

import com.example.so.finalpicshow.mvp.contract.CusFragmentContract;

public class CusFragmentModelImpl implements CusFragmentContract.Model {
}
