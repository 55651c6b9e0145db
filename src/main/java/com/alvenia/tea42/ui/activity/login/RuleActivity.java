/*
 * Shows the registration terms from the a_rule layout, under an action bar titled for the terms
 * with a back button that finishes the activity.
 */
package com.alvenia.tea42.ui.activity.login;

import android.os.Bundle;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;

public class RuleActivity extends BaseActivity {
    private UUActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rule);

        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        // The bar is set up with the role from LocalDataHelper, the same way the reset-password
        // screen does it.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("注册条款", 0);
        mActionBar.setLeftListener(new FinishListener(this));
    }
}
