/*
 * Shows a container screen that titles its action bar by share type and places a
 * ShareToContactFragment, built from the same type and WXVo extras, into fl_container.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.common.ShareToContactFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;

public class ShareToContactActivity extends BaseActivity {
    public static final int TYPE_SHARE_APP = 1; // 分享应用
    public static final int TYPE_SHARE_DATE = 2; // 分享约会

    public int mType;
    public WXVo mWxVo;

    public UUActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_single_fragment_container);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Defaults to 0, which sets no title but is still passed on to the fragment.
        mType = getIntent().getIntExtra("type", 0);
        // Null if the extra is absent; it reaches the fragment unchanged either way.
        mWxVo = (WXVo) getIntent().getSerializableExtra(WXVo.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(ShareToContactActivity.this));

        switch (mType) {
            case TYPE_SHARE_APP:
                mActionBar.setTitle("分享应用", 0);
                break;
            case TYPE_SHARE_DATE:
                mActionBar.setTitle("分享约会", 0);
                break;
        }
    }

    private void loadData() {
        // Runs on every onCreate, including recreation after a configuration change, so any
        // fragment restored into fl_container is replaced by a new one.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.fl_container,
                        ShareToContactFragment.newInstance(mType, mWxVo),
                        ShareToContactFragment.class.getName()
                ).commit();
    }

}
