/*
 * Shows a paged news list kept in the shared App.instance.localData.eventLogList, fetched one page
 * at a time by eventLogTask and handed to mNewsAdapter after each response. init, run from
 * onActivityCreated, registers for the news_refresh broadcast, looks up and wires the views, then
 * loads. Guests get one locally built guide entry and no pull refresh. Other users load through
 * the list's refresh and load-more listener. mMaxTime is the paging cursor shared by the listener
 * and the task, and for role 2 the selected tab sets mNewsType, which goes with every request.
 */
package com.alvenia.tea42.ui.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.h.c_2;
import com.alvenia.tea42.f.d_2;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.SegmentedGroup;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.BadgeUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态fragment
 *
 */
public class NewsFragment extends BaseFragment {

    // vars
    PullListView mListView;
    /**
     * Gets the whole shared event list, not just the new page, after every successful response.
     */
    c_2 mNewsAdapter;
    /**
     * Paging cursor read by the background request: 0 asks for the first page, otherwise it holds
     * the event time of the last loaded item.
     */
    long mMaxTime;
    /**
     * Tab index 0, 1 or 2, set only by refreshNewsByType, so users who are not role 2 always
     * request with 0.
     */
    int mNewsType;
    /**
     * Starts at 0, so the first appear of a non-guest is always more than a minute later and
     * triggers a refresh.
     */
    private long lastAppearTime;

    // UI vars
    private UUActionBar mActionBar;
    private LinearLayout mSgContainer;
    private SegmentedGroup mSegmentedGroup;
    private RadioButton mRadioButton_1, mRadioButton_2, mRadioButton_3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflated layout is not attached here and the container's layout
        // params are not applied.
        return inflater.inflate(R.layout.f_news, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    // ************************************************* init start*************************************************
    public void init() {
        // Order matters: loadDate uses mNewsAdapter, mListView and the radio buttons, which
        // initView creates.
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        // The action string must match the one checked in handleBroadcast, or the broadcast is
        // ignored.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.news_refresh");

    }

    private void initView() {
        // find
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (PullListView) findViewById(R.id.lv_content);
        mSgContainer = (LinearLayout) findViewById(R.id.sg_container);
        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.sg);
        mRadioButton_1 = (RadioButton) findViewById(R.id.rb_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.rb_2);
        mRadioButton_3 = (RadioButton) findViewById(R.id.rb_3);

        // init
        initActionBar();
        mNewsAdapter = new c_2(getActivity(), true);
        mListView.setAdapter(mNewsAdapter);
        // Enabled first, then switched off again for guests, who also get no refresh listener.
        mListView.setPullRefreshEnable(true);
        if (LocalDataHelper.isGuest()) {
            mListView.setPullRefreshEnable(false);
        } else {
            mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {

                @Override
                public void onRefresh() {
                    // A pull refresh always restarts from the first page.
                    mMaxTime = 0;
                    requestNews();
                }

                @Override
                public void onLoadMore() {
                    // With no items there is no last event time to page from, so load-more does
                    // nothing.
                    if (App.instance.localData.eventLogList == null || App.instance.localData.eventLogList.size() == 0) {
                        return;
                    }
                    // The cursor is the event time of the last loaded item. If that item has time
                    // T, the next request asks with mMaxTime = T.
                    mMaxTime = App.instance.localData.eventLogList.get(App.instance.localData.eventLogList.size() - 1).getEventTime();
                    requestNewsMore();
                }
            });
        }
    }

    private void initActionBar() {
        // Hidden by default; only a non-guest with role 2 makes it visible again below.
        mSgContainer.setVisibility(View.GONE);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);// default
        mActionBar.setTitle("动态", 0);

        // Guests keep the default bar titled 动态 and get no tabs.
        if (LocalDataHelper.isGuest()) return;

        // role 2 gets the segmented type tabs instead of the action bar
        if (LocalDataHelper.getRole() == 2) {
            mActionBar.setTitle("全部", 0);
            mActionBar.hideDivider();
            // The bar is hidden for role 2, so the titles set later in refreshNewsByType change a
            // bar that is not shown.
            mActionBar.setVisibility(View.GONE);

            mSegmentedGroup.setTintColor(getColor(R.color.white), getColor(R.color.matckmaker_pink));
            mSgContainer.setBackgroundColor(getColor(R.color.matckmaker_pink));
            mSgContainer.setVisibility(View.VISIBLE);
            mRadioButton_1.setText("全部");
            mRadioButton_2.setText("推荐");
            mRadioButton_3.setText("牵线");

            // When a button loses its check, isChecked is false and nothing happens, so switching
            // tabs refreshes once, for the newly checked button.
            mRadioButton_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        refreshNewsByType(0);
                    }
                }
            });

            mRadioButton_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        refreshNewsByType(1);
                    }
                }
            });

            mRadioButton_3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        refreshNewsByType(2);
                    }
                }
            });

        }
    }

    // ************************************************* init end*************************************************

    private void loadDate() {
        // Guests get no network call: a single GuideEventLog is built locally, converted like a
        // server response, and passed to the adapter.
        if (LocalDataHelper.isGuest()) {
            EventLogVo eventLogVo = new EventLogVo();
            List<GuideEventLog> guideEventLogList = new ArrayList<GuideEventLog>();
            GuideEventLog myLog = new GuideEventLog(1012);
            myLog.setEventTime(System.currentTimeMillis()); // 设置成当前时间
            guideEventLogList.add(myLog);
            eventLogVo.setGuideEventLogList(guideEventLogList);
            List<BaseEventLog> data = EventLogUtil.getListByEventLogVo(eventLogVo);
            mNewsAdapter.a(data, eventLogVo);
        } else {
            // 默认拉取数据
            if (LocalDataHelper.getRole() != 2) {
                // Users who are not role 2 have no tabs, so they refresh with the default type 0.
                mListView.refreshByCall();
            }
            // 选中第一个tab，由其监听拉取数据
            else if (mRadioButton_1.isChecked()) {
                // setChecked calls the listener only when the state changes, so an already checked
                // first tab is refreshed directly.
                refreshNewsByType(0);
            } else {
                // Checking the first tab fires its listener, which calls refreshNewsByType(0).
                mRadioButton_1.setChecked(true);
            }
        }
    }

    // ************************************************* status ui start *************************************************
    final void refreshNewsByType(int newsType) {
        // 点击切换tab时，刷新数据
        mNewsType = newsType;
        // Resets the cursor, scrolls to the top and empties the shared list, so items of the
        // previous type are not mixed with the new one.
        mMaxTime = 0;// 需要刷新就必定从头读取
        mListView.setSelection(0);
        App.instance.localData.eventLogList.clear();// 需要刷新，清空内存

        // 游客不需要刷新数据
        if (!LocalDataHelper.isGuest()) mListView.refreshByCall();

        // Any other value leaves the title unchanged.
        switch (newsType) {
        case 0:
            mActionBar.setTitle("全部", 0);
            break;
        case 1:
            mActionBar.setTitle("推荐", 0);
            break;
        case 2:
            mActionBar.setTitle("牵线", 0);
            break;
        }
    }

    final void updateEmptyView(List<BaseEventLog> data) {
        // A null or empty list turns pull-to-load off and anything else turns it on. It runs after
        // the hasMoreFlag branch in onPostExecute, so this call has the last word.
        if (data == null || data.size() == 0) {
            mListView.setPullLoadEnable(false);
        } else {
            mListView.setPullLoadEnable(true);
        }
    }

    // ************************************************* status ui end *************************************************

    // ************************************************* Task start *************************************************

    final void requestNewsMore() {
        // Reuses the same task. The cursor was already set by onLoadMore, so the task appends
        // instead of replacing.
        eventLogTask();
    }

    public void requestNews() {
        // 刷新，证明之前的未读全部都消除了，所以此时去消除信息
        int addr = com.alvenia.tea42.e.a_2.i.getAndSet(0);
        int recommend = com.alvenia.tea42.e.a_2.j.getAndSet(0);
        int line = com.alvenia.tea42.e.a_2.u.getAndSet(0);
        int userAddr = com.alvenia.tea42.e.a_2.v.getAndSet(0);

        int guide = com.alvenia.tea42.e.a_2.w.getAndSet(0);
        int total = addr + recommend + line + userAddr + guide;

        if (total > 0) {
            BadgeUtil.updateTab1();
        }
        // Restarts paging from the top and drops the cached items before the first page is
        // fetched.
        mMaxTime = 0;
        App.instance.localData.eventLogList.clear();
        eventLogTask();
    }

    private void eventLogTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // Page size is 10. mMaxTime and mNewsType are read when the background call runs,
                // so a change made before then goes into that request.
                return d_2.a(mMaxTime, 10, mNewsType).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Called for every response, success or failure, so the list leaves its refreshing
                // state either way.
                mListView.refreshComplete();
                if (resultJson.getStatus()) {
                    // mMaxTime is checked when the response arrives, and 0 means a first page. The
                    // list is replaced rather than appended to, which also drops anything added
                    // while the request ran.
                    if (mMaxTime == 0) {// 每次读取刷新的时候，就是pull的时候，因为做了预缓存，所以直接清除
                        App.instance.localData.eventLogList.clear();
                    }
                    EventLogVo eventLogVo = (EventLogVo) resultJson.getContent();
                    if (null != eventLogVo) {
                        List<BaseEventLog> data = EventLogUtil.getListByEventLogVo(eventLogVo);
                        // The server's flag decides whether another page can be loaded.
                        if (eventLogVo.isHasMoreFlag()) {
                            mListView.loadEnable();
                        } else {
                            mListView.loadUnable();
                        }
                        // Load-more pages are appended after the items already loaded.
                        App.instance.localData.eventLogList.addAll(data);
                        mNewsAdapter.a(App.instance.localData.eventLogList, eventLogVo);// 更新动态和名称列表
                        if (mMaxTime == 0) {// 主要是想要刷新才需要跳第一个
                            mListView.setSelection(0);// 刷新跳到第一个
                        }
                    }

                    // Also runs when the content is null, so the load switch follows whatever the
                    // shared list holds now.
                    updateEmptyView(App.instance.localData.eventLogList);
                } else {
                    // On failure the list and cursor are left as they were.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);

    }

    // ************************************************* Task end *************************************************

    // ************************************************ 事件刷新派发 start ********************************************
    @Override
    public void handleBroadcast(Context context, Intent intent) {
        // Reloads through loadDate, so guests rebuild the guide entry and role 2 goes through the
        // first tab again.
        if (intent.getAction().equals("com.alvenia.tea42.action.news_refresh")) {
            loadDate();
        }

    }

    @Override
    public void appear(Object info) { // 切换tab页面
        super.appear(info);
        // 游客的情况不做, 其余情况下都会刷新
        if (!LocalDataHelper.isGuest()) {
            long time = System.currentTimeMillis();
            // 60 * 1000 = 60000 ms. If the previous appear was 30000 ms ago there is no refresh;
            // at 61000 ms there is one.
            if (time - lastAppearTime > 60 * 1000) {
                L.e("刷新检测", "大于一分钟 切换刷新");
                mListView.refreshByCall();
            }
            // Updated even when no refresh happens, so appears less than a minute apart keep
            // putting the next refresh off.
            lastAppearTime = time;
        }
    }

    @Override
    public void appearRepeat(Object info) { // 重复点击tab页面
        super.appearRepeat(info);
        // mLoadingStatus comes from the base fragment and is set before the refresh, so further
        // taps do nothing while it stays true.
        if (!LocalDataHelper.isGuest() && !mLoadingStatus) {// 游客的时候避免去刷新,当有任务在的时候不去刷新
            mLoadingStatus = true;
            mListView.refreshByCall();
        }
    }

}
