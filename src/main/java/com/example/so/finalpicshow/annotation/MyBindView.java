/*
 * Marks a field with a view id; CLASS retention keeps it in class files but not at run time.
 */
package com.example.so.finalpicshow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD})
public @interface MyBindView {

    int value();
}
