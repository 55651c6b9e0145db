package com.alvenia.tea42.model.vo.clientVo.friend;

import java.util.Comparator;

public class FriendContactComparator implements Comparator<FriendContactSortModel> {

    /**
     * "@" groups sort first and "#" groups last; all other letters use String.compareTo.
     */
    public int compare(FriendContactSortModel o1, FriendContactSortModel o2) {
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
