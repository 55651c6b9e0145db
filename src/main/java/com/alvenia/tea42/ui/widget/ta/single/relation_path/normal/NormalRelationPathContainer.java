/*
 * Shows a NormalRelationPath under a title and an optional change button that cycles through every
 * path in a PathAllVo. Each change clears the inner container, builds a new path view for the
 * current index and updates the title counter.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.PathAllVo;
import com.alvenia.tea42.R;

public class NormalRelationPathContainer extends LinearLayout{
    private TextView mTitle;
    private ImageView mChange;
    private RelativeLayout mContainer;
    private PathAllVo pathAllVo;
    private int index;

    public NormalRelationPathContainer(Context context,PathAllVo pathAllVo) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_relation_path_fate_container, this);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mChange = (ImageView) findViewById(R.id.iv_change);
        mContainer = (RelativeLayout) findViewById(R.id.rl_container);
        this.pathAllVo = pathAllVo;
        init();
    }

    public void init() {
        // With a single path the button is hidden, so index stays 0.
        if (pathAllVo.getUserPathList().size() == 1) {
            mChange.setVisibility(GONE);
        } else {
            mChange.setVisibility(VISIBLE);
            mChange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wraps from the last path back to the first; with three paths index goes 0,
                    // 1, 2, 0.
                    if (index + 1 == pathAllVo.getUserPathList().size()) {
                        index = 0;
                    } else {
                        ++index;
                    }
                    updateRelationView();
                }
            });
        }
        updateRelationView();
    }

    private void updateRelationView() {
        // A fresh NormalRelationPath is needed each time because its update only adds children.
        mContainer.removeAllViews();
        NormalRelationPath normalRelationPathView = new NormalRelationPath(getContext());
        normalRelationPathView.update(pathAllVo, index);
        mContainer.addView(normalRelationPathView);
        // The counter is 1-based, e.g. index 1 of 3 shows 2/3.
        mTitle.setText("关系路径（" + (index+1) + "/" + pathAllVo.getUserPathList().size() + "）");
    }
}
