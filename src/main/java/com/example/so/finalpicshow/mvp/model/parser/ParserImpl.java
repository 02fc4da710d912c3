/*
 * Implements IParser with every method returning null for any URL it is given, so a caller of any
 * of the four methods gets no list back.
 */
package com.example.so.finalpicshow.mvp.model.parser;

import com.example.so.finalpicshow.mvp.bean.PicDescription;

import java.util.List;

public class ParserImpl implements IParser {
    @Override
    public List<PicDescription> parseFirstHomePage(String url) {
        return null;
    }

    @Override
    public List<PicDescription> parseSecondHomePage(String url) {
        return null;
    }

    @Override
    public List<String> parseAbum(String url) {
        return null;
    }

    @Override
    public List<String> downAbum(String url) {
        return null;
    }
}
