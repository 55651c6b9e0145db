/*
 * Orders models by letters: "@" sorts before every other value, "#" after every other value, and
 * the rest by String.compareTo.
 */
package com.alvenia.tea42.model.vo.clientVo.beside.matchmaker;

import java.util.Comparator;

public class SingleResourceInfoSortModelComparator implements Comparator<SingleResourceInfoSortModel> {

    @Override
    public int compare(SingleResourceInfoSortModel o1, SingleResourceInfoSortModel o2) {
        // Both letters must be non-null, since equals is called on them directly.
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@") || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#") || o2.getLetters().equals("@")) {
            return 1;

        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
