/*
 * A list row that shows five category names from a GossipCategoryVo plus a fixed sixth label, and
 * opens the reference-question screen for whichever label is tapped. The tapped label's text is
 * sent together with the full stored category list and the user held by the hosting
 * GossipIndexAdapter. update must run before any tap so the category list is stored, and
 * setAdapter must run before any tap so the user can be read.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipIndexAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.gossip.GossipCategoryVo;
import com.alvenia.tea42.util.IntentUtil;

import java.util.ArrayList;

public class GossipCategoryItem extends LinearLayout implements ItemInterface, View.OnClickListener {

    /**
     * Set only by update and read by the click path to forward the whole category list, so it
     * stays null until the first update.
     */
    private GossipCategoryVo gossipCategoryVo;
    private GossipIndexAdapter mAdapter;

    private TextView mTitle;

    private TextView mCategory_1;
    private TextView mCategory_2;
    private TextView mCategory_3;
    private TextView mCategory_4;
    private TextView mCategory_5;
    private TextView mCategory_6;

    public GossipCategoryItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_gossip_category_item, this);

        mTitle = (TextView) findViewById(R.id.tv_title);

        mCategory_1 = (TextView) findViewById(R.id.tv_1);
        mCategory_2 = (TextView) findViewById(R.id.tv_2);
        mCategory_3 = (TextView) findViewById(R.id.tv_3);
        mCategory_4 = (TextView) findViewById(R.id.tv_4);
        mCategory_5 = (TextView) findViewById(R.id.tv_5);
        mCategory_6 = (TextView) findViewById(R.id.tv_6);

        // All six labels share this one listener; onClick tells them apart only by their current
        // text, not by view id.
        mCategory_1.setOnClickListener(this);
        mCategory_2.setOnClickListener(this);
        mCategory_3.setOnClickListener(this);
        mCategory_4.setOnClickListener(this);
        mCategory_5.setOnClickListener(this);
        mCategory_6.setOnClickListener(this);
    }

    @Override
    public void reset() {
    }

    @Override
    public void update(Object data, int type) {
        gossipCategoryVo = (GossipCategoryVo) data;

        ArrayList<StringVo> categoryList = gossipCategoryVo.categoryList;

        // Precondition: categoryList holds at least five entries, or get throws
        // IndexOutOfBoundsException. Entries after the fifth are not shown here but still reach
        // the next screen on click.
        mCategory_1.setText(categoryList.get(0).getContent());
        mCategory_2.setText(categoryList.get(1).getContent());
        mCategory_3.setText(categoryList.get(2).getContent());
        mCategory_4.setText(categoryList.get(3).getContent());
        mCategory_5.setText(categoryList.get(4).getContent());
        // The sixth slot shows a fixed label instead of list data, so tapping it sends that
        // label's own text as the content.
        mCategory_6.setText("更多");
    }

    @Override
    public void onClick(View v) {
        // The cast to TextView holds because only the six labels register this listener.
        String content = ((TextView) v).getText().toString();
        startReferenceActivity(content);
    }

    /**
     * 跳转到参考问题页面
     */
    private void startReferenceActivity(String content) {
        IntentUtil.startGossipReferenceQuestionActivity(getContext(), content, gossipCategoryVo.categoryList, mAdapter.getUser());
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The host adapter must be a GossipIndexAdapter, or this cast throws ClassCastException.
        this.mAdapter = (GossipIndexAdapter) adapter;
    }
}
