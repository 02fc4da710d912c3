/*
 * Empty model for the define contract; it adds nothing.
 */
package com.example.so.finalpicshow.mvp.model;

import com.example.so.finalpicshow.mvp.contract.DefineContract;

public class DefineModelImpl implements DefineContract.Model {
}
