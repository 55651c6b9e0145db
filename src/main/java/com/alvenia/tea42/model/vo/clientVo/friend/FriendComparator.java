/*
 * Sorts FriendSortModel objects by letters with the same rules as the matchmaker comparator: "@"
 * first, "#" last, equal letters 0.
 */
package com.alvenia.tea42.model.vo.clientVo.friend;

import java.util.Comparator;

public class FriendComparator implements Comparator<FriendSortModel> {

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
            // Example: "A" vs "C" returns a negative number, so "A" comes first.
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
