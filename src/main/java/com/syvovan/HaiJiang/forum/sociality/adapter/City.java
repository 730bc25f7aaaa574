package com.syvovan.HaiJiang.forum.sociality.adapter;

/**
 * A city of an index list; pys is the pinyin of its name (LetterComparator sorts by it).
 */
public class City {


    public String pys;
}
