/*
 * Shows a matchmaker a pull-to-refresh list fetched from the server, with a letter index bar, a
 * search header and an empty placeholder. Loading happens only through the list's refresh:
 * onCreate triggers it, and each pull runs a background request. The request's sorted result is
 * stored in app-wide local data, not in this activity. On success the screen then shows either the
 * list and index bar or the placeholder, depending on whether that sorted list has entries.
 */
package com.alvenia.tea42.ui.activity.beside.matchmaker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.BesideAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.ui.widget.empty.beside.EBesideMm;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.SortHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class MmBesideActivity extends BaseActivity {

    private UUActionBar mActionBar;
    PullListView mListView;
    com.alvenia.tea42.adapter.a.a.a_2 mMmBesideAdapter;
    IndexBar mSideBar;
    private TextView mIndex;
    //占位符，没有人时显示
    EBesideMm mEmpty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mm_beside);
        init();
    }


    public void init(){
        //初始化视图
        initView();
        //加载数据
        loadData();
    }

    private void initView(){
        mActionBar = (UUActionBar)findViewById(R.id.actionbar);
        mListView = (PullListView)findViewById( R.id.lv_content);
        mSideBar = (IndexBar)findViewById( R.id.sb);
        mIndex = (TextView)findViewById( R.id.tv_index);
        mEmpty = (EBesideMm)findViewById( R.id.eb);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("身边", 0);

        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mEmpty.update("与好友共享身边单身资源\n有合适的就可以牵线撮合");

        SearchItem searchItem = new SearchItem(this);
        searchItem.update(new SearchItemVo(3), 0);
        mListView.addHeaderView(searchItem);

        mMmBesideAdapter = new com.alvenia.tea42.adapter.a.a.a_2();
        mListView.setAdapter(mMmBesideAdapter);
        // Load-more is turned off, which is why onLoadMore is empty; only pull-to-refresh sends a
        // request.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {
            @Override
            public void onRefresh() {
                getBesideListTask();
            }

            @Override
            public void onLoadMore() {
            }
        });

        //侧边栏
        mSideBar.setTextView(mIndex);
        mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mMmBesideAdapter.getPositionForSection(s.charAt(0));
                // -1 means no entry starts with that letter, so the list stays where it is; s must
                // not be empty, since its first char is read.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });


    }

    private void loadData(){
        // Loading is started through the list itself; the refresh listener set in initView is the
        // only shown caller of getBesideListTask.
        mListView.refreshByCall();
    }

    final void getBesideListTask(){
        RestTask task = new RestTask( mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return BesideAPI.matchmakerBeside().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // This is called before the status check, so the pull indicator is released on
                // both success and failure.
                mListView.refreshComplete();
                if (resultJson.getStatus()) {
                    List singleResourceInfoList = (List)resultJson.getContent();
                    // The sorted result goes into shared app-level data rather than a field here,
                    // so anything else that reads friendLevelTwo sees the latest fetch.
                    App.instance.localData.friendLevelTwo = SortHelper.getSingleResourceInfoSortModel(singleResourceInfoList);
                    // Null and empty both count as no results: a response with zero entries hides
                    // the list and index bar and shows the placeholder.
                    if (App.instance.localData.friendLevelTwo != null && App.instance.localData.friendLevelTwo.size() > 0 ) {
                        mEmpty.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        mSideBar.setVisibility(View.VISIBLE);
                        // update is given null here, after the sorted list has already been stored
                        // in the app-wide field.
                        mMmBesideAdapter.update(null);
                    } else {
                        mEmpty.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        mSideBar.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the visibilities are left as they were, so a list from an earlier
                    // fetch stays on screen.
                    ErrorUtil.showError( resultJson);
                }
            }
        };

        task.exec(App.instance.restExecutor);
    }
}
