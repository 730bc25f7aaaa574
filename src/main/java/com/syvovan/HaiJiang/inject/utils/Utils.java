/*
 * Null-safe emptiness checks: each overload treats null the same as a zero-length string,
 * collection or map.
 */
package com.syvovan.HaiJiang.inject.utils;

import java.util.Collection;
import java.util.Map;

public class Utils {

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isEmpty(Collection<?> coll) {
        return coll == null || coll.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
