/*
 * Callback contract with a single method, goToHistory, taking no arguments and returning nothing.
 */
package com.example.so.finalpicshow.web.communicate;

public interface GoToHistoryFunc extends IFunc {
    void goToHistory();
}
