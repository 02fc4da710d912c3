/*
 * Declares no methods; GetUrlInfoFunc and GoToHistoryFunc extend it as a shared type.
 */
package com.example.so.finalpicshow.web.communicate;

public interface IFunc {
    /**
     * 和Activity交互回调接口
     */
}
