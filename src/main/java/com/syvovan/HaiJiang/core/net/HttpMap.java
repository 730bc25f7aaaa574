/*
 * Sorted string-keyed map that orders and matches keys ignoring case, so "b", "A", "c" iterate as
 * A, b, c.
 */
package com.syvovan.HaiJiang.core.net;

import java.util.Comparator;
import java.util.TreeMap;

public class HttpMap extends TreeMap<String, Object> {
    public HttpMap() {
        super(new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                return str1.toLowerCase().compareTo(str2.toLowerCase());
            }
        });

    }
}
