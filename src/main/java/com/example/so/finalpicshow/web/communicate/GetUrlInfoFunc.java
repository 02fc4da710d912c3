/*
 * Callback contract whose one method returns a History record.
 */
package com.example.so.finalpicshow.web.communicate;

import com.example.so.finalpicshow.web.dummy.History;

public interface GetUrlInfoFunc extends IFunc {
    History getUrlInfoFunc();
}
