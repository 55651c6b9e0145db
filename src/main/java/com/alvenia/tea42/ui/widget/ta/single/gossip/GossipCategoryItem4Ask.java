/*
 * A standalone view, usable from code or from XML layouts, that shows five category names plus a
 * fixed sixth label and opens the reference-question screen for the tapped one. Unlike the
 * adapter-driven row, the caller passes the list and the user directly to update. Both are kept in
 * fields so that the click handler can forward them with the tapped text.
 */
package com.alvenia.tea42.ui.widget.ta.single.gossip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.util.IntentUtil;

import java.util.ArrayList;

public class GossipCategoryItem4Ask extends LinearLayout implements View.OnClickListener {

    /**
     * Both fields are filled only by update and read only by the click path.
     */
    private User mUser;
    private ArrayList<StringVo> mCategoryList;

    private TextView mTitle;

    private TextView mCategory_1;
    private TextView mCategory_2;
    private TextView mCategory_3;
    private TextView mCategory_4;
    private TextView mCategory_5;
    private TextView mCategory_6;

    public GossipCategoryItem4Ask(Context context) {
        super(context);
        init(context);
    }

    /**
     * This constructor lets the view be declared in an XML layout. attrs go to the superclass, and
     * init then inflates the same content as the code-only constructor.
     */
    public GossipCategoryItem4Ask(Context context, AttributeSet attrs) {
        super(context, attrs);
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

        mCategory_1.setOnClickListener(this);
        mCategory_2.setOnClickListener(this);
        mCategory_3.setOnClickListener(this);
        mCategory_4.setOnClickListener(this);
        mCategory_5.setOnClickListener(this);
        mCategory_6.setOnClickListener(this);
    }

    public void update(ArrayList<StringVo> categoryList, User user) {
        this.mCategoryList = categoryList;
        this.mUser = user;

        // Requires at least five entries; with fewer, get throws IndexOutOfBoundsException. Extra
        // entries are not displayed but still reach the next screen through mCategoryList.
        mCategory_1.setText(categoryList.get(0).getContent());
        mCategory_2.setText(categoryList.get(1).getContent());
        mCategory_3.setText(categoryList.get(2).getContent());
        mCategory_4.setText(categoryList.get(3).getContent());
        mCategory_5.setText(categoryList.get(4).getContent());
        mCategory_6.setText("更多");
    }

    @Override
    public void onClick(View v) {
        // Every label routes here, and its visible text becomes the content argument. This
        // includes the fixed sixth label.
        String content = ((TextView) v).getText().toString();
        startReferenceActivity(content);
    }

    /**
     * 跳转到参考问题页面
     */
    private void startReferenceActivity(String content) {
        IntentUtil.startGossipReferenceQuestionActivity(getContext(), content, mCategoryList, mUser);
    }
}
