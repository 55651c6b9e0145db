/*
 * Orders ContactSort entries by letter so "@" comes before every other letter and "#" after every
 * other letter, with remaining letters in natural string order.
 */
package com.alvenia.tea42.model.clientVo.friend;

import java.util.Comparator;

public class FriendContactComparator implements Comparator<ContactSort> {

    /**
     * "@" groups sort first and "#" groups last; all other letters use String.compareTo.
     */
    public int compare(ContactSort o1, ContactSort o2) {
        // Checked first so that two "@" or two "#" entries compare as 0 rather than -1.
        if (o1.getLetter().equals(o2.getLetter())) {
            return 0;
        } else if (o1.getLetter().equals("@")
                || o2.getLetter().equals("#")) {
            // For example, "A" against "#" returns -1.
            return -1;
        } else if (o1.getLetter().equals("#")
                || o2.getLetter().equals("@")) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }

}
