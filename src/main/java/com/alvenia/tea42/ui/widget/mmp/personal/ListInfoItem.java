/*
 * Abstract base for label/value info rows. The constructor inflates a shared layout and stores its
 * container, name, tip, value and two side images in protected fields. Subclass constructors run
 * after it, so they can hide parts of the row, and subclasses implement the ItemInterface binding
 * that fills the rest.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public abstract class ListInfoItem extends RelativeLayout implements ItemInterface {
    protected RelativeLayout mGlobal;
    protected TextView mName;
    protected TextView mTip;
    protected TextView mValue;
    protected ImageView mValueLeft;
    protected ImageView mValueRight;

    public ListInfoItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_item_list_info, this);

        mGlobal = (RelativeLayout) findViewById(R.id.rl_global);
        mName = (TextView) findViewById(R.id.tv_name);
        mTip = (TextView) findViewById(R.id.tv_tip);
        mValue = (TextView) findViewById(R.id.tv_value);
        mValueLeft = (ImageView) findViewById(R.id.iv_value_left);
        mValueRight = (ImageView) findViewById(R.id.iv_value_right);
    }
}
