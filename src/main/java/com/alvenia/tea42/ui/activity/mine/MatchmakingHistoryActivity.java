/*
 * Shows the matchmaking history: an action bar styled for the current user's role, with a back
 * action, above a container filled by MatchmakingHistoryFragment. init sets up the bar before it
 * places the fragment.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.os.Bundle;

import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.mine.MatchmakingHistoryFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;

/**
 * 牵线历史: hosts MatchmakingHistoryFragment.
 */
public class MatchmakingHistoryActivity extends BaseActivity {

    public UUActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_single_fragment_container);
        init();
    }

    private void init() {
        initView();
        loadData();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("牵线历史", 0);
        mActionBar.setLeftListener(new FinishListener(this));
    }

    private void loadData() {
        // replace is used rather than add, with the class name as tag, so the container holds one
        // such fragment that can be found by that tag.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.fl_container,
                        MatchmakingHistoryFragment.newInstance(),
                        MatchmakingHistoryFragment.class.getName()
                ).commit();
    }
}
