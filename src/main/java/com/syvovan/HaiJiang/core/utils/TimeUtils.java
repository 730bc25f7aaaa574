package com.syvovan.HaiJiang.core.utils;

/**
 * The time helpers under the name core code uses; fromatDate(long, String) and the rest are
 * util.TimeUtils'.
 */
public class TimeUtils extends com.syvovan.HaiJiang.util.TimeUtils {
}
