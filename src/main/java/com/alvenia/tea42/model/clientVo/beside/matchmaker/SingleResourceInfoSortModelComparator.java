/*
 * Compares letters in three steps: equal strings give 0, then the "@" and "#" markers decide, then
 * String.compareTo settles the rest.
 */
package com.alvenia.tea42.model.clientVo.beside.matchmaker;

import java.util.Comparator;

/**
 * 按首字母排序，"@"排最前，"#"排最后
 */
public class SingleResourceInfoSortModelComparator implements Comparator<SingleResourceInfoSortModel> {

    /**
     * The equality check comes first, so two "@" or two "#" values give 0 rather than -1 or 1. For
     * example, "#" against "@" gives 1, and "B" against "A" is positive.
     */
    @Override
    public int compare(SingleResourceInfoSortModel o1, SingleResourceInfoSortModel o2) {

        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        }

        if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;
        }

        return o1.getLetters().compareTo(o2.getLetters());
    }
}
