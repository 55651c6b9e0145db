package com.zalbetro.common.util;

import android.content.Context;

/**
 * dp to pixel conversion with the context's display density.
 */
public class SizeUtils {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
