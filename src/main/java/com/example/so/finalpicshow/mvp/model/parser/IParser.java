/*
 * Declares four operations that each take a URL: two yield PicDescription lists, and parseAbum and
 * downAbum yield string lists.
 */
package com.example.so.finalpicshow.mvp.model.parser;

import com.example.so.finalpicshow.mvp.bean.PicDescription;

import java.util.List;

public interface IParser {
    List<PicDescription> parseFirstHomePage(String url);

    List<PicDescription> parseSecondHomePage(String url);

    List<String> parseAbum(String url);

    List<String> downAbum(String url);
}
