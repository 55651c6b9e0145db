/*
 * Inflates the beside layout, keeps its title, tag image and add button, and wires the add button
 * to start the friend-invite index activity through IntentUtil with this view's context. update
 * only replaces the title text.
 */
package com.alvenia.tea42.ui.widget.empty.beside;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.IntentUtil;

public class EBesideMm extends RelativeLayout {
    private TextView mTitle;
    private ImageView mTag;
    private TextView mAdd;

    public EBesideMm(Context context) {
        this(context, null);
    }

    public EBesideMm(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.e_beside_mm, this);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTag = (ImageView) findViewById(R.id.iv_tag);
        mAdd = (TextView) findViewById(R.id.tv_add);
        // The listener is set once in the constructor, so the add button acts the same whatever
        // title is later shown.
        mAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startFriendInviteIndexActivity(getContext());
            }
        });
    }

    public void update(String title) {
        mTitle.setText(title);
    }
}
