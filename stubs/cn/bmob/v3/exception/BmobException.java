/*
 * Stand-in for the Bmob back end SDK (cn.bmob.v3), which cannot be had here: see BmobObject.
 */
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
