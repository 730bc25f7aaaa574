/*
 * Static text helpers for an Android app: whitespace and emoji stripping, width counting, phone
 * validation and masking, joining lists into strings and splitting strings into lists,
 * first-letter index arrays built from follow and fan beans, keyword highlighting, and screen size
 * lookup. Most methods are static and share no state. The only field holds the lazily created
 * instance from getInstance, which reaches the private instance methods, where getOmitColored
 * builds colored spans and calls getSmallerLength to clamp a span end. addChild instead emits HTML
 * font tags and edits the keyword list it is given.
 */
package com.syvovan.HaiJiang.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.syvovan.HaiJiang.core.utils.ToastUtils;
import com.syvovan.HaiJiang.forum.sociality.model.MyfansBean;
import com.syvovan.HaiJiang.forum.sociality.model.MyfollowBean;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtil {

    /**
     * Lazily created instance returned by getInstance; the class has no other field.
     */
    private static StringUtil singleInstance;

    public static StringUtil getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops a thread
        // that waited on the lock from creating a second instance.
        if (singleInstance == null) {
            synchronized (StringUtil.class) {
                if (singleInstance == null) {
                    singleInstance = new StringUtil();
                }
            }
        }
        return singleInstance;
    }

    public static String getPercentString(float percent) {
        // The int cast truncates toward zero, so 0.456 becomes 45.6 and then "45%"; values above 1
        // give more than 100%.
        return String.format(Locale.US, "%d%%", (int)(percent * 100));
    }

    /**
     * 去除字符串中所有的空格、回车符、换行符、制表符
     * @param string
     * @return
     */
    public static String removeBlanks(String string){
        // Null gives null. The loop walks backward so deleting a character never shifts one still
        // to be checked; " a\tb\n" becomes "ab", while other whitespace such as a non-breaking
        // space is kept.
        if(string == null){
            return null;
        }
        StringBuilder content = new StringBuilder();
        content.append(string);
        for (int i = content.length() - 1; i >= 0; i--) {
            if (' ' == content.charAt(i) || '\n' == content.charAt(i) || '\t' == content.charAt(i) || '\r' == content.charAt(i)) {
                content.deleteCharAt(i);
            }
        }
        return content.toString();
    }

    /**
     * 生成32位UUID
     * @return
     */
    public static String get32UUID() {
        // Drops the four hyphens of the 36-character canonical form, leaving 32 hex digits.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * 生成36位UUID
     * @return
     */
    public static String get36UUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

    /**
     * 去除表情的四字节字符
     * @param str
     * @return
     */
    public static final String filterUCS4(String str) {
        // Null or empty input comes back as it was.
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        // Equal counts mean no surrogate pair is present, so the same string is returned without
        // copying.
        if (str.codePointCount(0, str.length()) == str.length()) {
            return str;
        }

        StringBuilder sb = new StringBuilder();
        int index = 0;
        while (index < str.length()) {
            // Advancing by charCount steps over both halves of a pair; each code point above
            // U+FFFF, emoji among them, is dropped, so "a", an emoji and "b" give "ab".
            int codePoint = str.codePointAt(index);
            index += Character.charCount(codePoint);
            if (Character.isSupplementaryCodePoint(codePoint)) {
                continue;
            }

            sb.appendCodePoint(codePoint);
        }
        return sb.toString();
    }

    /**
     * 获取字符总数 英文和数字 算一个字符 中文算两个字符
     * @param value
     * @return  返回字符总数
     */
    public static int counterChars(String value) {
        // Null or empty gives 0.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        int len = 0;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Characters 1 to 126 count one and everything else counts two, including NUL, DEL and
            // each non-ASCII char, so "ab中" gives 4.
            if ((c > 0) && (c < 127)) {
                len++;
            } else {
                len = len + 2;
            }
        }
        return len;
    }

    /**
     * hashMap转换成jsonLeiXing
     * @param map
     * @return
     */
    public static String hashMapToJson(HashMap map) {
        // A new Gson serializes the raw map's entries as one JSON object.
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    public static String imageToBase64(String path) {
        // An empty path and a failed read both give "", so callers cannot tell them apart by the
        // result.
        if ("".equals(path)) {
            return "";
        }

        byte[] data = null;
        //读取图片字节数组
        try
        {
            InputStream in = new FileInputStream(path);

            data = new byte[in.available()];
            in.read(data);
            in.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return "";
        }
        //对字节数组字符串进行Base64编码，得到Base64编码的字符串
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * 设置电话号码
     * @param str
     * @return
     */
    public static String settingphone(String str){
        // Any run of 3, 4 and 4 digits keeps its outer parts and masks the middle four; replaceAll
        // does this for every match, so "13812345678" becomes "138****5678".
        String regex="(\\d{3})\\d{4}(\\d{4})";

        return str.replaceAll(regex,"$1****$2");

    }
    /**
     * 检查手机格式标准
     */
    public static boolean isMobile(String num) {
        // The whole string must be one of the listed three-digit prefixes followed by eight
        // digits, 11 digits in all.
        String reg = "^(13[0-9]|14[57]|15[0-35-9]|17[6-8]|18[0-9])[0-9]{8}$";
        Pattern pattern1 = Pattern.compile(reg);
        Matcher matcher1 = pattern1.matcher(num);
        System.out.println(matcher1.matches() + "---");
        return matcher1.matches();
    }

    /**
     * 检查手机号是否合理
     */
    public static boolean isMobileNum(Context context, String num) {
        // Shows a prompt toast and returns false for empty or badly formed input; validity uses
        // isMobile's prefix list, not isPhoneNum.
        if (num.length() == 0) {
            ToastUtils.showShortToast(context, "请输入手机号");
            return false;
        } else if (isMobile(num) == false) {
            ToastUtils.showShortToast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }
    /**
     * 去除字母和中文以外的所有字符
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Every character other than an ASCII letter or one in U+4E00 to U+9FA5 is removed, so "a1
        // 中!" becomes "a中".
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";//只允许字母和中文
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
    /**
     * 判断是否是字母
     *
     * @param str
     * @return
     * @throws PatternSyntaxException
     */
    public static boolean isZiMu(String str) throws PatternSyntaxException {
        // matches() needs the whole string to fit, so only a single ASCII letter passes: "a" is
        // true, "ab" false.
        String regEx = "[a-zA-Z]";//只允许字母
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 判断是否为空
     * @param s
     * @return true 表示为空; false 表示不为空
     */
    public static boolean isEmptyNull(String s) {
        return TextUtils.isEmpty(s);
    }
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
        return phone != null && phone.matches("^1[3-9][0-9]{9}$");
    }

    /**
     * True when str is a whole number such as "123" or "-7"; false for null or "".
     */
    public static boolean isInteger(String str) {
        return str != null && str.matches("^[-+]?[0-9]+$");
    }

    /**
     * list转字符串
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // Comma-joined items with no trailing separator: [x, y] gives "x,y"; null or empty gives
        // "".
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("," + list.get(i));
                }
            }
        }
        return sb.toString();
    }
    /**
     * Same joining with a blank line, two newlines, between items.
     */
    public static String listToString3(List<String> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("\n\n" + list.get(i));
                }
            }
        }
        return sb.toString();
    }
    /**
     * Same joining with "|" between items.
     */
    public static String listToString2(List<String> list) {
        StringBuffer sb = new StringBuffer();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    sb.append(list.get(i));
                } else {
                    sb.append("|" + list.get(i));
                }
            }
        }
        return sb.toString();
    }
    /**
     * 字符串转list
     *
     * @param str
     * @return
     */
    public static List<String> stringToList(String str) {
        List<String> list = new ArrayList<String>();
        // Null or empty gives null rather than an empty list, so callers must check. split drops
        // trailing empty parts, so "a,,b," gives [a, "", b].
        if (isEmptyNull(str)) {
            return null;
        }
        String[] str_array = str.split(",");
        for (int i = 0; i < str_array.length; i++) {
            list.add(str_array[i]);
        }
        return list;
    }
    /**
     * Adds each suffix of the string, longest first: "abc" gives [abc, bc, c]; null or empty gives
     * null.
     */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<String>();
        if (isEmptyNull(str)) {
            return null;
        }

        for (int i=0;i<str.length();i++){
            list.add(str.substring(i));

        }
        return list;
    }
    /**
     * Keeps the first item's getFirstEnglish and then each one that differs from the item before
     * it, so only adjacent repeats go: A,A,B,C gives [A,B,C] but A,B,A gives [A,B,A]. Null or
     * empty gives a zero-length array.
     */
    public static String[] listToStringZu3(List<MyfollowBean.DataBean> list){

        String[] strue=new String[0];
        List<MyfollowBean.DataBean> temp=new ArrayList<>();

        if (list!=null&&list.size()>0){
            temp.add(list.get(0));


            for (int i=0;i<list.size()-1;i++){
                if(!list.get(i+1).getFirstEnglish().equals(list.get(i).getFirstEnglish())){
                    temp.add(list.get(i+1));

                }
            }
            strue=new String[temp.size()];

            for (int j=0;j<strue.length;j++){
                strue[j]=temp.get(j).getFirstEnglish();
            }
        }
        return strue;
    }
    /**
     * Same adjacent-repeat removal over follow beans as listToStringZu3.
     */
    public static String[] listToStringZu(List<MyfollowBean.DataBean> list){

        String[] strue=new String[0];
        List<MyfollowBean.DataBean> temp=new ArrayList<>();

        if (list!=null&&list.size()>0){
            temp.add(list.get(0));


            for (int i=0;i<list.size()-1;i++){
                if(!list.get(i+1).getFirstEnglish().equals(list.get(i).getFirstEnglish())){
                    temp.add(list.get(i+1));

                }
            }
            strue=new String[temp.size()];

            for (int j=0;j<strue.length;j++){
                strue[j]=temp.get(j).getFirstEnglish();
            }
        }
        return strue;
    }
    /**
     * Same adjacent-repeat removal over fan beans.
     */
    public static String[] listToStringZu4(List<MyfansBean.DataBean> list){

        String[] strue=new String[0];
        List<MyfansBean.DataBean> temp=new ArrayList<>();

        if (list!=null&&list.size()>0){
            temp.add(list.get(0));


            for (int i=0;i<list.size()-1;i++){
                if(!list.get(i+1).getFirstEnglish().equals(list.get(i).getFirstEnglish())){
                    temp.add(list.get(i+1));

                }
            }
            strue=new String[temp.size()];

            for (int j=0;j<strue.length;j++){
                strue[j]=temp.get(j).getFirstEnglish();
            }
        }
        return strue;
    }
    /**
     * Same adjacent-repeat removal over fan beans as listToStringZu4.
     */
    public static String[] listToStringZu1(List<MyfansBean.DataBean> list){

        String[] strue=new String[0];
        List<MyfansBean.DataBean> temp=new ArrayList<>();

        if (list!=null&&list.size()>0){
            temp.add(list.get(0));


            for (int i=0;i<list.size()-1;i++){
                if(!list.get(i+1).getFirstEnglish().equals(list.get(i).getFirstEnglish())){
                    temp.add(list.get(i+1));

                }
            }
            strue=new String[temp.size()];

            for (int j=0;j<strue.length;j++){
                strue[j]=temp.get(j).getFirstEnglish();
            }
        }
        return strue;
    }

    /**
     * 获取activity中屏幕的宽
     *
     * @param act
     * @return
     */
    public static final int screenW(Activity act) {
        // Width in pixels taken from the default display metrics of the activity's window manager.
        WindowManager addManager = act.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        addManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * 获取activity中屏幕的高
     *
     * @param act
     * @return
     */
    public static final int screenH(Activity act) {
        // Height in pixels read the same way as screenW.
        WindowManager addManager = act.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        addManager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 修改字符串中关键字的颜色
     *
     * @param title 原的字符串
     * @param arrayList      关键字列表
     *
     */
    public static StringBuffer addChild(String title, List<String> arrayList, StringBuffer stringBuffer) {
        // Finds the earliest keyword, appends the text before it, wraps the keyword in a font
        // color tag, then recurses on the rest. A null list leaves the buffer unchanged. Keywords
        // not found are removed from the caller's list. The scan runs from the end with a strict
        // comparison, so a keyword later in the list wins a tie. For example, "abcab" with ["b"]
        // appends "a", tagged "b", "c", tagged "b", and leaves the list empty once the empty
        // remainder no longer contains "b".
        if (arrayList != null){
            //找出最先出现的关键字，未出现的关键字从列表中移除
            int i = title.length();
            String nowstr = "";
            for (int j = arrayList.size() -1; j >= 0; j--) {
                String a = arrayList.get(j);
                int w = title.indexOf(a);
                if (w == -1) {
                    arrayList.remove(j);
                } else if (w < i) {
                    nowstr = a;
                    i = w;
                }
            }

            // i still equal to the length means no keyword remains in this part.
            if (i == title.length()) {
                //字符串中已无关键字，直接拼接剩余部分
                stringBuffer.append(title);
            }else{
                stringBuffer.append(title.substring(0, i));
                stringBuffer.append("<font color='" + "#222222" + "'>" + title.substring(i, i + nowstr.length()) + "</font>");
                addChild(title.substring(i + nowstr.length(), title.length()), arrayList, stringBuffer);
            }
        }
        return stringBuffer;
    }

    /**
     *将搜索关键字，高亮处理
     * @param name 关键字
     * @param content 检索的内容
     * @param type    检索内容的类型。0：普通；1：链接；2：文件
     * @return
     */
    private SpannableStringBuilder getOmitColored(String name, String content, int type) {
        // Builds a preview of at most 12 content characters with the first keyword match colored,
        // plus a type prefix and "..." where text was cut. A missing keyword gives an empty
        // builder.
        SpannableStringBuilder result = new SpannableStringBuilder();
        String keyWord = name.toLowerCase();
        String lowerContent = content.toLowerCase();
        // Matching is case-insensitive: index comes from the lowercased text, but spans are set on
        // the original content.
        if (lowerContent.contains(keyWord)) {
            SpannableStringBuilder symbol = new SpannableStringBuilder();
            // Type 1 and type 2 add their label; 0 and any other value add none.
            if (type == 0) {
                //0：普通
            } else if (type == 1) {
                //1：链接
                String preString = "[链接] ";
                symbol.append(preString);
            } else if (type == 2) {
                //2：文件
                String preString = "[文件] ";
                symbol.append(preString);
            }
            int keyLength = name.length();
            int contentLength = content.length();
            int index = lowerContent.indexOf(keyWord);  //关键字在字符串中的位置
            String postString = content.substring(index);
            // postLength is the number of characters from the keyword's start to the end.
            int postLength = 0;
            if (postString != null) {
                postLength = postString.length();
            }
            // Content of 12 or fewer characters is shown whole.
            if (contentLength <= 12) {
                //内容不超过12个字符，完整显示
                SpannableStringBuilder finalString2 = new SpannableStringBuilder(content);
                finalString2.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), index, index + keyLength,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                return symbol.append(finalString2);
            }
            // The keyword ends before position 12, so the first 12 characters plus a trailing
            // "..." are shown.
            if (keyLength + index < 12) {
                //关键字在前12个字符内，截取前12个字符
                String preString = content.substring(0, 12);
                SpannableStringBuilder finalString2 = new SpannableStringBuilder(preString);
                finalString2.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), index, index + keyLength,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                finalString2.append("...");
                return symbol.append(finalString2);
            }
            // The keyword starts within the last 12 characters. For length 20 with "xy" at 15, the
            // window is 8 to 20, the search finds it at 7 and colors 7 to 9.
            if (postLength < 12) {
                //倒数12个字符串
                int startIndex = contentLength - 12;
                String substring = content.substring(startIndex, contentLength);
                int relativeIndex = lowerContent.substring(startIndex, contentLength).indexOf(keyWord); //关键字在截取后的字符串中的位置
                SpannableStringBuilder span = new SpannableStringBuilder("...");
                SpannableStringBuilder finalString2 = new SpannableStringBuilder(substring);
                finalString2.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), relativeIndex, keyLength + relativeIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                span.append(finalString2);
                return symbol.append(span);
            }
            //截取关键字前5个字符起的12个字符
            int startIndex = index - 5;
            // Window from five before the keyword to seven after, 12 characters. For length 30
            // with a 4-letter keyword at 10, the window is 5 to 17, and the span runs 5 to min(12,
            // 9) = 9.
            int endIndex = index + 7;
            String middleString = content.substring(startIndex, endIndex);
            int relativeIndex = lowerContent.substring(startIndex, endIndex).indexOf(keyWord);
            SpannableStringBuilder span = new SpannableStringBuilder("...");
            SpannableStringBuilder finalString2 = new SpannableStringBuilder(middleString);
            finalString2.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), relativeIndex, getSmallerLength(middleString.length(), keyLength + relativeIndex),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.append(finalString2);
            span.append("...");
            return symbol.append(span);
        }
        return result;
    }

    /**
     * Returns end only when it is below the length. For length 12, end 11 gives 11,
     * while end 13 gives 12.
     */
    private int getSmallerLength(int middleStringLength, int end) {
        if (middleStringLength > end) {
            return end;
        } else {
            return middleStringLength;
        }
    }


}
