/*
 * Orders City objects alphabetically by the upper-cased first character of their pys string, so
 * cities sharing an initial compare as equal, and a null on either side also compares as equal.
 */
package com.syvovan.HaiJiang.forum.sociality;

import com.syvovan.HaiJiang.forum.sociality.adapter.City;

import java.util.Comparator;

public class LetterComparator implements Comparator<City> {
    @Override
    public int compare(City lhs, City rhs) {
        if (lhs==null||rhs==null){
            return 0;
        }
        String a = lhs.pys.substring(0, 1).toUpperCase();
        String b = rhs.pys.substring(0, 1).toUpperCase();
      if (a!=null&&b!=null){
          return a.compareTo(b);
      }else {
          return 0;
      }

    }
}
