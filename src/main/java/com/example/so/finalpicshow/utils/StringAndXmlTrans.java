package com.example.so.finalpicshow.utils;

import com.example.so.finalpicshow.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class StringAndXmlTrans {

    /** Appends a site's <url> block to web4.xml, made when missing; the next start reads it. */
    public static void addStringToXml(String block) {
        File file = new File(Constant.PATH_XML);
        // The folder is made first because FileOutputStream fails when the parent directory is
        // missing.
        file.getParentFile().mkdirs();
        // true opens the file in append mode, so earlier blocks are kept. A failed write is only
        // logged.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8")) {
            writer.write("\n" + block + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
