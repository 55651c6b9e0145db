/*
 * Linear layout that inflates the line-empty layout and at once fills its single LineEmptyItem
 * with a fixed title, a subtitle, a pink button background and an MMPIndexListener built from this
 * view's context. Nothing needs to be called after construction.
 */
package com.alvenia.tea42.ui.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.MMPIndexListener;
import com.alvenia.tea42.ui.widget.empty.item.LineEmptyItem;

public class ELineSingle extends LinearLayout {
    private LineEmptyItem mLine;

    public ELineSingle(Context context) {
        super(context);
        init(context);
    }

    public ELineSingle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_line_empty, this);
        mLine = (LineEmptyItem) findViewById(R.id.ei_line);

        mLine.update("恋爱经纪人", "快速获得为你量身订制的牵线对象", R.drawable.btn_pink2dark, new MMPIndexListener(getContext()));
    }
}
