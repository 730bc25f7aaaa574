/*
 * Converts a trimmed string to toneless lowercase pinyin with pinyin4j, writing ü as v, while
 * other characters pass through unchanged.
 */
package com.syvovan.HaiJiang.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Utils {
     public static String getPingYin(String inputString){
         HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
         format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
         format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
         format.setVCharType(HanyuPinyinVCharType.WITH_V);
         char[] input = inputString.trim().toCharArray();
         String output = "";
         try{
             int size = input.length;
             for(int i = 0; i < size; i++) {
                 java.lang.Character currentChar = input[i];
                 // Only single characters in U+4E00 to U+9FA5 are looked up; letters, digits and
                 // punctuation are copied as they are.
                 boolean isChinese = Character.toString(currentChar).matches("[\\u4E00-\\u9FA5]+");
                 if (isChinese) {
                     // A character with several readings takes the first returned; a null or empty
                     // result keeps the character itself.
                     String[] temp = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
                     output += (temp != null && temp.length > 0) ? temp[0] : Character.toString(currentChar);
                 }
                 else {
                     //不是中文直接拼接上
                     output += Character.toString(currentChar);
                 }
             }
         }
         catch(BadHanyuPinyinOutputFormatCombination e)
         {
             // A format error ends the loop and returns the output built so far.
             e.printStackTrace();
         }
         return output;
     }
}
