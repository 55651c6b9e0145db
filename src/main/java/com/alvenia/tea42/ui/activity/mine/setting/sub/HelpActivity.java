/*
 * Shows a static help menu: an action bar with a back control and three arrow rows labelled with
 * help topics, each given an empty second value. No click handling or data loading is set up for
 * the rows here.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.ArrowItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;

/**
 * 使用帮助
 */
public class HelpActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public ArrowItem mSingleFeature;
    public ArrowItem mHeartBox;
    public ArrowItem mCustomerService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_help);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mSingleFeature = (ArrowItem) findViewById(R.id.ai_single_feature);
        mHeartBox = (ArrowItem) findViewById(R.id.ai_heart_box);
        mCustomerService = (ArrowItem) findViewById(R.id.ai_customer_service);

        /** action bar */
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("使用帮助", 0);
        // FinishListener on the left button closes this screen.
        mActionBar.setLeftListener(new FinishListener(this));

        /** 单身特点 */
        mSingleFeature.update("单身特点", "");
        /** 如何使用心动格 */
        mHeartBox.update("如何使用心动格", "");
        /** 联系人工客服 */
        mCustomerService.update("联系人工客服", "");
    }
}
