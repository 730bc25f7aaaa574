package com.syvovan.HaiJiang.util;

import java.util.Comparator;

/**
 * Orders contact keys (pinyin of the name plus the id) for the A-Z lists: keys starting with a
 * letter first, alphabetically without regard to case, then all other keys (the "#" section).
 */
public class ContactComparator implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        boolean letter1 = isLetter(o1);
        boolean letter2 = isLetter(o2);
        if (letter1 && !letter2) {
            return -1;
        } else if (!letter1 && letter2) {
            return 1;
        }
        int result = o1.compareToIgnoreCase(o2);
        return result != 0 ? result : o1.compareTo(o2);
    }

    private static boolean isLetter(String key) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        char c = Character.toUpperCase(key.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
