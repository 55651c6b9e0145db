/*
 * Abstract base for single-text rows: the constructor inflates a shared layout and exposes its
 * container and text view to subclasses, which implement the ItemInterface binding.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public abstract class ListTextItem extends LinearLayout implements ItemInterface {

    protected LinearLayout mGlobal;
    protected TextView mContent;

    public ListTextItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_item_list_text, this);

        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mContent = (TextView) findViewById(R.id.tv_content);
    }

}
