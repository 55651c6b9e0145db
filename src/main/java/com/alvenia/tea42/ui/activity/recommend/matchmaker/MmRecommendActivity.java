/*
 * Lists singles that have already been recommended, reloading them from the server on
 * pull-to-refresh. prepare clears the recommend badge, initView wires a search-style header, an
 * empty-state view and the pull list, and loadData starts the first load through the list. The
 * only shown caller of getRecommendListTask is the refresh listener, so the first load and every
 * pull go through the same task. The sorted result is stored in the app-wide
 * App.instance.localData, and its size decides whether the list or the empty view is shown.
 */
package com.alvenia.tea42.ui.activity.recommend.matchmaker;

import android.os.Bundle;
import android.view.View;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.beside.matchmaker.MmRecommendAdapter;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.ui.widget.empty.beside.EBesideMm;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.SortHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class MmRecommendActivity extends BaseActivity {

    private UUActionBar mActionBar;

    PullListView mListView;
    MmRecommendAdapter mMmRecommendAdapter;
    EBesideMm mEmpty;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mm_recommend);
        init();
    }

    public void init () {
        // 准备数据
        prepare();

        // 初始化
        initView();

        // 加载数据
        loadData();
    }

    private void prepare () {
        // Clears the badge for the recommend category on every creation of this activity, before
        // any view is built or data is loaded.
        com.alvenia.tea42.push.PushBadgeManager.clearBadge(com.alvenia.tea42.push.PushBadgeManager.recommend, "com.alvenia.tea42.push.action_badge_recommend");
    }

    private void initView () {
        // 容器
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (PullListView) findViewById(R.id.lv_content);
        mEmpty = (EBesideMm) findViewById(R.id.eb);

        // 标题
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("推荐", 0);
        // 导航
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        // 空状态
        mEmpty.update("与好友共享身边单身资源\n有合适的就可以牵线撮合");

        // 头部
        SearchItem mSearchItem = new SearchItem(this);
        SearchItemVo mSearchItemVo = new SearchItemVo(4);
        mSearchItem.update(mSearchItemVo, 0);
        // Added before setAdapter below, as ListView requires on older platforms; the header takes
        // position 0 in the list.
        mListView.addHeaderView(mSearchItem);

        // 设置adapter
        mMmRecommendAdapter = new MmRecommendAdapter();
        mListView.setAdapter(mMmRecommendAdapter);
        // Only pull-to-refresh is enabled, which is why onLoadMore below does nothing.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {
            @Override
            public void onRefresh () {
                getRecommendListTask();
            }

            @Override
            public void onLoadMore () {
                // 暂无用途
            }
        });

    }

    /**
     * Starts the first load through the list's own refresh rather than by calling the task
     * directly.
     */
    private void loadData () {
        // listView触发刷新
        mListView.refreshByCall();
    }

    /**
     * 拉取已经推荐过的单身列表
     */
    final void getRecommendListTask () {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground (Object... params) {
                // http 请求
                return RecommendAPI.getMatchmakerRecommendList().post();
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute (ResultJson result) {
                super.onPostExecute(result);

                // Called before the status check, so the pull indicator stops on both success and
                // failure.
                mListView.refreshComplete();

                if (result.getStatus()) {
                    List mSuperSingleInfoList = (List) result.getContent();
                    // SortHelper converts the raw list, and the result is stored in the shared
                    // App.instance.localData rather than in this activity; the adapter is then
                    // updated with null.
                    App.instance.localData.recommendSingleModelList = SortHelper.getRecommendSingleModelList(mSuperSingleInfoList);

                    // A null or empty result shows the empty view and hides the list; for example
                    // a list of size 0 takes this branch, while a size of 3 shows the list.
                    if( App.instance.localData.recommendSingleModelList== null || App.instance.localData.recommendSingleModelList.size()<=0){
                        mEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                    }
                    else{
                        mEmpty.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mMmRecommendAdapter.update(null);
                    }
                }
                else {
                    // On failure the stored list and the current visibility of both views are left
                    // as they were.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
