/*
 * Maps a file of repeated XML elements to objects by reflection and writes them back. parse stores
 * the element tag in the tag field and saveToXml names its elements with it, so parse must run on
 * the same instance first. Only non-static String fields declared directly on the class are filled
 * or written, child elements with no matching field are skipped, and a save rewrites the whole
 * file.
 */
package com.example.so.finalpicshow.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A file of repeated elements, one object each: every child element fills the String field of the
 * same name. For example web4.xml holds one {@code <url>} element a site:
 * {@code <url><id>100</id><webname>…</webname>…</url>}.
 */
public class XmlUtil {

    private final File file;
    /**
     * Set by parse; saveToXml names each written element with it.
     */
    private String tag;

    public XmlUtil(String path) {
        file = new File(path);
    }

    /** The objects of the file's {@code <tag>} elements; an empty list when there is no file. */
    public <T> List<T> parse(Class<T> clazz, String tag) {
        this.tag = tag;
        List<T> list = new ArrayList<>();
        // A missing path or a directory gives the empty list without an error.
        if (!file.isFile()) {
            return list;
        }
        try {
            // Jsoup's XML parser keeps tag names as written instead of lowercasing them, so child
            // names must match field names exactly.
            Document doc = Jsoup.parse(new FileInputStream(file), "UTF-8", "", Parser.xmlParser());
            for (Element element : doc.getElementsByTag(tag)) {
                // Needs an accessible no-argument constructor; a reflection error ends the loop,
                // and the list then holds only the objects built so far.
                T object = clazz.newInstance();
                for (Element child : element.children()) {
                    Field field = stringField(clazz, child.tagName());
                    if (field != null) {
                        // wholeText joins the text of all descendants; a repeated child of the
                        // same name overwrites the earlier value.
                        field.set(object, child.wholeText().trim());
                    }
                }
                list.add(object);
            }
        } catch (IOException | ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Writes the objects back as the elements that parse last read. */
    public <T> void saveToXml(List<T> list) {
        // A fresh document replaces the file's content, so elements other than the objects' are
        // not kept.
        Document doc = new Document("");
        doc.outputSettings().syntax(Document.OutputSettings.Syntax.xml);
        try {
            for (T object : list) {
                Element element = doc.appendElement(tag);
                // getDeclaredFields covers only the object's own class, not inherited fields.
                for (Field declared : object.getClass().getDeclaredFields()) {
                    Field field = stringField(object.getClass(), declared.getName());
                    // Null fields are left out, so parsing the file again leaves them as the
                    // constructor sets them.
                    if (field != null && field.get(object) != null) {
                        element.appendElement(field.getName()).text((String) field.get(object));
                    }
                }
            }
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                writer.write(doc.outerHtml());
            }
        } catch (IOException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the named field only when it is a non-static String declared on clazz, made
     * accessible so private fields work; null otherwise.
     */
    private static Field stringField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            if (field.getType() != String.class || Modifier.isStatic(field.getModifiers())) {
                return null;
            }
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
