package com.example.so.finalpicshow;

import com.example.so.finalpicshow.mvp.model.WebManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/** Writes a/web4.xml for the tests' sites and has the app read it, as at start. */
public class Sites {

    public static void install(String xml, String root) throws IOException {
        File file = new File(Constant.PATH_XML);
        file.getParentFile().mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            w.write(xml.replace("ROOT", root));
        }
        // init runs after the writer is closed, so the app reads the complete file.
        WebManager.init();
    }
}
