/*
 * Shows one group header row of the line net list from a LineNetGroupVo: a tag icon chosen by
 * title, the title, the member count, and an arrow that appears only when the group has members.
 */
package com.alvenia.tea42.ui.widget.line.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.line.LineNetGroupVo;

public class LineNetGroupItem extends LinearLayout implements ItemInterface {
    private LineNetGroupVo lineNetGroupVo;

    private ImageView mTag;
    private TextView mTitle;
    private TextView mNumber;
    private ImageView mArrow;


    public LineNetGroupItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_net_group_item, this);

        mTag = (ImageView) findViewById(R.id.iv_tag);
        mTitle = (TextView) findViewById(R.id.tv_title);

        mNumber = (TextView) findViewById(R.id.tv_number);
        mArrow = (ImageView) findViewById(R.id.iv_arrow);
    }

    @Override
    public void update(Object object, int type) {
        lineNetGroupVo = (LineNetGroupVo) object;
        // Only the exact title 好友 gets the friend tag; every other title gets the other tag.
        if(lineNetGroupVo.getTitle().equals("好友")) {
            mTag.setImageResource(R.drawable.tag_friend_line_net);
        } else {
            mTag.setImageResource(R.drawable.tag_mmp_line_net);
        }

        mTitle.setText(lineNetGroupVo.getTitle());

        // The count is wrapped in full-width parentheses, so 3 shows as （3）.
        mNumber.setText("（"+lineNetGroupVo.getNum()+"）");

        if(lineNetGroupVo.getNum() == 0) {
            // INVISIBLE keeps the arrow's space in the layout, unlike GONE.
            mArrow.setVisibility(View.INVISIBLE);
        } else {
            mArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
