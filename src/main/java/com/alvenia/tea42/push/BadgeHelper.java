package com.alvenia.tea42.push;

import android.content.Intent;

import com.alvenia.tea42.util.LBDispatcher;

/**
 * Sends a badge action for one tab; the tab number travels as "menu_number", as in BadgeUtil.
 */
public class BadgeHelper {

    /**
     * Tab of the friend list (tab 4 sums the friend counters in BadgeUtil.updateTab4).
     */
    public static final int FRIEND = 4;

    public static void sendBadgeAction(int menuNumber, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("menu_number", menuNumber);
        LBDispatcher.instance().send(intent);
    }
}
