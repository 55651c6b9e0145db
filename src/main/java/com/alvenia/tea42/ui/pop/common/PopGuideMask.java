/*
 * Wraps a guide layout in a full-screen PopupWindow that closes on a tap; the constructor only
 * configures it, and showing it is left to the caller.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen guide overlay showing the given layout; a tap anywhere closes it.
 */
public class PopGuideMask extends PopupWindow {

    public PopGuideMask(Context context, int layoutResource) {
        super(context);
        // Inflated without a parent, so the popup's own MATCH_PARENT size sets its extent.
        View content = LayoutInflater.from(context).inflate(layoutResource, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable, here transparent, lets outside touches dismiss the popup while
        // the guide stays see-through.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
