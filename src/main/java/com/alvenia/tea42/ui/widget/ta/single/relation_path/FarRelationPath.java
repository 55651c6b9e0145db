/*
 * Inflates the far relation path layout directly into this LinearLayout, with no child views
 * looked up or data bound afterwards.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;

public class FarRelationPath extends LinearLayout {
    public FarRelationPath(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_relation_path_far,this);
    }
}
