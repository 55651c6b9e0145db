/*
 * Shows the signed-in user's account number and the phone-binding row, both filled from
 * LocalDataHelper with no server call. Tapping the binding row opens the bind screen through
 * IntentUtil.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.view.View;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class AccountActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private SimpleItem mAccount;
    private SimpleItem mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_account);
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAccount = (SimpleItem) findViewById(R.id.si_account);
        mBind = (SimpleItem) findViewById(R.id.si_bind);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("我的又又账户", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        // getUUid() is concatenated with an empty string to turn it into the text the item shows.
        mAccount.update("我的又又账户", LocalDataHelper.getUUid() + "", -1, -1);//uuid ->又又号
        // The binding row always shows the fixed "已绑定" text and a right arrow, whatever the actual
        // state; the number itself is loaded on the bind screen.
        mBind.update("绑定手机", "已绑定", -1, R.drawable.arrow_right);

        mBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startBindActivity(AccountActivity.this);
            }
        });
    }
}
