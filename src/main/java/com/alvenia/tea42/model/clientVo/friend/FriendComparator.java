/*
 * Orders friend entries by their letters string: "@" goes ahead of every other value, "#" goes
 * after, and equal strings tie.
 */
package com.alvenia.tea42.model.clientVo.friend;

import java.util.Comparator;

/**
 * 通讯录列表排序
 */
public class FriendComparator implements Comparator<FriendSortModel> {

    @Override
    public int compare(FriendSortModel o1, FriendSortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            // Other letters use plain String order, so "B" against "A" is positive, while "#"
            // against "Z" has already returned 1 above.
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
