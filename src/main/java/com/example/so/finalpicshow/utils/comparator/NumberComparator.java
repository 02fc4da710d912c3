package com.example.so.finalpicshow.utils.comparator;

import java.io.File;
import java.math.BigInteger;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * File paths in the order of the number in their file names, so 2.jpg comes before 10.jpg and
 * downloads keep their order; names without a number come after, by name.
 */
public class NumberComparator implements Comparator<String> {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    @Override
    public int compare(String a, String b) {
        // Folders are ignored; only the file names are compared.
        String nameA = new File(a).getName();
        String nameB = new File(b).getName();
        Matcher ma = NUMBER.matcher(nameA);
        Matcher mb = NUMBER.matcher(nameB);
        // Only the first run of digits counts, so img2_10.jpg compares by 2.
        boolean hasA = ma.find();
        boolean hasB = mb.find();
        if (hasA && hasB) {
            // BigInteger means a long run such as 99999999999999999999 cannot overflow.
            int c = new BigInteger(ma.group()).compareTo(new BigInteger(mb.group()));
            if (c != 0) {
                return c;
            }
        } else if (hasA != hasB) {
            return hasA ? -1 : 1;
        }
        // Equal numbers, such as 01.jpg and 1.jpg, fall back to name order so the ordering stays
        // consistent.
        return nameA.compareTo(nameB);
    }
}
