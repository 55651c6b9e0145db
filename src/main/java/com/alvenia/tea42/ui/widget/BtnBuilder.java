/*
 * Creates styled TextViews that act as buttons, plus thin dividers, for a horizontal LinearLayout.
 * The public create methods differ only in text colour and background. Each passes through
 * createBtn, which sets the shared text size, padding, weight and click listener.
 */
package com.alvenia.tea42.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

/**
 * Builds the buttons and dividers added to horizontal bottom bars (screens, dialogs). Each button
 * takes an equal share of the bar's width.
 */
public class BtnBuilder {

    public static View createBlackBgBtn(Context context, String text, View.OnClickListener listener) {
        return createBtn(context, text, Color.WHITE, R.color.black, listener);
    }

    public static View createBlackBgBtnPinkText(Context context, String text, View.OnClickListener listener) {
        // The text colour must be a resolved ARGB value, so the pink is read from resources here,
        // while the background is passed as a resource id.
        return createBtn(context, text, context.getResources().getColor(R.color.pink_1), R.color.black, listener);
    }

    public static View createPinkBgBtn(Context context, String text, View.OnClickListener listener) {
        return createBtn(context, text, Color.WHITE, R.drawable.btn_pink2dark, listener);
    }

    public static View createBlueBtn(Context context, String text, View.OnClickListener listener) {
        return createBtn(context, text, Color.WHITE, R.drawable.btn_blue2dark, listener);
    }

    public static View createGrayBtn(Context context, String text, View.OnClickListener listener) {
        return createBtn(context, text, Color.WHITE, R.drawable.btn_gray2dark, listener);
    }

    /**
     * A 1px vertical line in the given colour resource, to put between two buttons.
     */
    public static View createDivider(Context context, int colorResource) {
        View divider = new View(context);
        divider.setBackgroundResource(colorResource);
        // The width is 1 raw pixel, not dp, and carries no weight, so the divider takes its pixel
        // before the weighted buttons split the rest.
        divider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        return divider;
    }

    private static View createBtn(Context context, String text, int textColor, int backgroundResource, View.OnClickListener listener) {
        // 12dp of vertical padding, e.g. 24px at density 2.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, padding, 0, padding);
        button.setBackgroundResource(backgroundResource);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 gives every button the same share: a 1081px bar with two buttons
        // and one divider gives each button 540px.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return button;
    }
}
