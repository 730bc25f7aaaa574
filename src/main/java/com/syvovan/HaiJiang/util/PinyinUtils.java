package com.syvovan.HaiJiang.util;

/**
 * The pinyin helper under the name the lists use; getPingYin(String) is util.Utils'.
 */
public class PinyinUtils extends Utils {
}
