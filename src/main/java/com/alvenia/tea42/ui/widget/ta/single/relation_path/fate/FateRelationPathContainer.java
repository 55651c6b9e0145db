/*
 * Shows one relation path at a time from a PathAllVo inside an inflated card, with a title giving
 * its position and a change button that steps to the next path and wraps to the first after the
 * last. Each switch discards the previous FateRelationPath and builds a new one, because that view
 * adds its nodes and labels on every update.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.fate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.PathAllVo;
import com.alvenia.tea42.R;

public class FateRelationPathContainer extends LinearLayout {

    private TextView mTitle;
    private RelativeLayout mContainer;
    private ImageView mChange;

    private PathAllVo pathAllVo;
    private int index;

    public FateRelationPathContainer(Context context, PathAllVo pathAllVo) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_ta_single_relation_path_fate_container, this);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mChange = (ImageView) findViewById(R.id.iv_change);
        mContainer = (RelativeLayout) findViewById(R.id.rl_container);

        this.pathAllVo = pathAllVo;

        init();
    }

    /**
     * With exactly one path the change button is hidden; otherwise each click advances index,
     * resetting it to 0 after the last path.
     */
    public void init() {
        if (pathAllVo.getUserPathList().size() == 1) {
            mChange.setVisibility(GONE);
        } else {
            mChange.setVisibility(VISIBLE);
            mChange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index + 1 == pathAllVo.getUserPathList().size()) {
                        index = 0;
                    } else {
                        index++;
                    }
                    updateRelationView();
                }
            });
        }
        updateRelationView();
    }

    private void updateRelationView() {
        // Cleared first so that only the newly built path view remains.
        mContainer.removeAllViews();

        FateRelationPath view = new FateRelationPath(getContext());
        view.update(pathAllVo, index);
        mContainer.addView(view);

        // Title shows the 1-based position over the total; for example, index 1 of 3 paths gives
        // 2/3.
        mTitle.setText("缘分红线（" + (index + 1) + "/" + pathAllVo.getUserPathList().size() + "）");
    }
}
