/*
 * Stand-in for the Bmob back end SDK (cn.bmob.v3), which cannot be had here: see BmobObject.
 */
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {

    public abstract void done(BmobException e);
}
