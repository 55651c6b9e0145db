/*
 * Applies a color pair and an optional back button to a UUActionBar, choosing the pair from the
 * user's role or a fixed style; the back button is added only when isBackVisible is true.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.UUActionBar;

public class ActionBarHelper {

    private static void initMatchmakerMode(UUActionBar mActionBar, boolean isBackVisible) {
        mActionBar.init(R.color.white, R.color.matckmaker_pink);
        if (isBackVisible)
            mActionBar.setLeft(mActionBar.getBackMatchmaker());
    }

    private static void initSingleMode(UUActionBar mActionBar, boolean isBackVisible) {
        mActionBar.init(R.color.black, R.color.single_header_bg);
        if (isBackVisible)
            mActionBar.setLeft(mActionBar.getBackSingle());
    }

    /**
     * Role 2 selects the matchmaker scheme and its back button; any other role, including unknown
     * values, falls through to the single scheme.
     */
    public static void init(int role, UUActionBar mActionBar, boolean isBackVisible) {
        if (role == 2)
            initMatchmakerMode(mActionBar, isBackVisible);
        else
            initSingleMode(mActionBar, isBackVisible);
    }

    public static void initTransparentMode(UUActionBar mActionBar, boolean isBackVisible) {
        mActionBar.init(R.color.white, R.color.black_t);
        if (isBackVisible)
            mActionBar.setLeft(mActionBar.getBackMatchmaker());
    }

    /**
     * Only the second color depends on role here, and the back button is the matchmaker one for
     * every role.
     */
    public static void initUserHomeMode(int role, UUActionBar mActionBar, boolean isBackVisible) {
        if (role == 2)
            mActionBar.init(R.color.white, R.color.matckmaker_pink);
        else
            mActionBar.init(R.color.white, R.color.blue_1);
        if (isBackVisible)
            mActionBar.setLeft(mActionBar.getBackMatchmaker());
    }

}
