package com.zalbetro.common;

import android.graphics.Point;
import android.view.View;

/**
 * Screen positions of views.
 */
public class LocationHelper {

    /**
     * The view's center in screen coordinates (e.g. where a reveal animation starts).
     */
    public static Point getLocationPoint(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }
}
