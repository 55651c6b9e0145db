/*
 * Shows the matchmaking line list for the signed-in user. On creation it clears the line badge,
 * registers for the line_refresh action, and sets up the list, then either shows the empty widget
 * at once for guests or fetches the list from the server. The fetched list is stored in
 * App.instance.localData.fateList, and updateContent reads that shared field to choose between the
 * empty widget and the list.
 */
package com.alvenia.tea42.ui.activity.line.single;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.single.SingleLineAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.empty.ELineSingle;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

/**
 * 单身-线列表
 */
public class SingleLineActivity extends BaseActivity {

    // view
    private UUActionBar mActionBar;
    private ListView mListView;
    private ELineSingle mEmpty;

    // adapter
    private SingleLineAdapter mSingleLineAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_single);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadDate();
    }

    // 数据准备
    private void prepare() {
        // 清空对应角标
        com.alvenia.tea42.push.PushBadgeManager.clearBadge(com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment.matchmaking_4_me, "com.alvenia.tea42.push.action_badge_line");
        // This activity receives line_refresh through the dispatcher, keyed by this exact action
        // string.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.line_refresh");
    }

    // 初始化View
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mEmpty = (ELineSingle) findViewById(R.id.els);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("牵线", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        // The adapter starts empty; rows arrive only through updateContent.
        mSingleLineAdapter = new SingleLineAdapter();
        mListView.setAdapter(mSingleLineAdapter);
    }

    // 加载数据
    private void loadDate() {
        // Guests never reach the network: the empty widget is shown, the list is hidden, and
        // fateList is left as it was.
        if (LocalDataHelper.isGuest()) {
            mEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            getLineListTask();
        }

    }

    // 更新
    final void updateContent() {
        // A null list and an empty list are treated the same. For example, a successful response
        // with zero items gives size 0, so the empty widget is shown and the adapter is not
        // updated, leaving any earlier rows in the hidden list.
        if (App.instance.localData.fateList == null || App.instance.localData.fateList.size() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // The adapter gets the shared list object itself, so later writes to fateList
            // elsewhere replace it for the next call.
            mSingleLineAdapter.update(App.instance.localData.fateList);
        }

    }

    // 获取列表任务
    @SuppressWarnings({ "unused", "unchecked" })
    private void getLineListTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return MatchmakeAPI.singleLineList().post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // The raw cast is unchecked; the content must be a List or a
                    // ClassCastException is thrown here. The field is written before
                    // updateContent, which reads it.
                    App.instance.localData.fateList = (List) result.getContent();
                    updateContent();

                } else {
                    // On failure fateList and the views keep their previous state.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
