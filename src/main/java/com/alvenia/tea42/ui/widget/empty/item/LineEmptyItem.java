package com.alvenia.tea42.ui.widget.empty.item;

import android.content.Context;
import android.util.AttributeSet;

import com.alvenia.tea42.ui.widget.beside.single.BesideEmptyItem;

/**
 * The same empty-state entry as BesideEmptyItem (a description above a button), under the name ELineSingle uses.
 */
public class LineEmptyItem extends BesideEmptyItem {

    public LineEmptyItem(Context context) {
        super(context);
    }

    public LineEmptyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
