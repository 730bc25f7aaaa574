package com.syvovan.HaiJiang.core.utils;

import com.syvovan.HaiJiang.util.StringUtil;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The string helpers under the name core code uses: screenW, screenH and listToString(List) are
 * util.StringUtil's; this class adds the members that StringUtil lacks.
 */
public class StringUtils extends StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");
    private static final Pattern INTEGER = Pattern.compile("^[-+]?[0-9]+$");

    /**
     * Joins the items with separator, e.g. [1, 2, 3] and "," give "1,2,3"; null or empty gives "".
     */
    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * True for an 11-digit mainland mobile number (1, then 3 to 9, then nine digits).
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * True when str is a whole number such as "123" or "-7"; false for null or "".
     */
    public static boolean isInteger(String str) {
        return str != null && INTEGER.matcher(str).matches();
    }
}
