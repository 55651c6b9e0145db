/*
 * Shows one tab of a news feed as a paged list with pull-to-refresh, load-more and per-item
 * actions such as praise, report, delete, hot and top marking. The tab type comes from the
 * fragment arguments and selects the query: type 2 also sends a filter built from the local user's
 * role and sex, and type 3 gets its own empty-state handling. Setup runs prepare, initView and
 * then loadData. Both refresh and load more go through eventLogTask, which appends the server's
 * page to the shared NewsListVo and pushes it into the adapter. Item events come back through
 * event and broadcasts through handleBroadcast, and each server action runs as a RestTask on the
 * app's executor.
 */
package com.alvenia.tea42.ui.fragment.main.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.EventLogV5;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.api.ConsumeAPI;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.model.clientVo.news.NewsListVo;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.activity.consume.CreditActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopZoomGallery;
import com.alvenia.tea42.ui.pop.news.PopNewsFilter;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.TabBadgeUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新鲜事
 */
public class NewsListFragment extends BaseFragment implements UIEventInterface {
    /**
     * Shared feed state: the tab's searchType, the filter parameters (null unless searchType is
     * 2), and the navigation and event lists that eventLogTask builds up page by page and passes
     * to the adapter.
     */
    public NewsListVo mNewsListVo;
    /**
     * Refresh layout around the list, while mSRLEmpty wraps the empty-state view. Both start the
     * same refresh, and their spinners are started and stopped together, so whichever layout is
     * visible shows progress.
     */
    public SwipeRefreshLayout mSRL;
    public SwipeRefreshLayout mSRLEmpty;
    public RecyclerView mRV;
    public NewsListAdapter mNewsListAdapter;
    /**
     * Page size sent with every request, for both refresh and load more.
     */
    public static final int PAGE_SIZE = 20;
    public TextView mEmptyTV;
    public ImageView mMask;
    /**
     * Time of the previous feed request in milliseconds. It starts at 0, so the first isAddWatch
     * call always finds more than a minute has passed.
     */
    public long mLastRequestTime;

    /**
     * Creates the fragment for one feed tab. The type stored in the arguments here is read back in
     * prepare as searchType.
     */
    public static NewsListFragment getInstance(int type) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_news_list, container, false);
    }

    /**
     * Setup runs here because it looks up views of the layout inflated in onCreateView, which
     * exists by this point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The order matters: initView reads the searchType set by prepare, and loadData needs the
     * adapter and refresh layouts that initView creates.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    /**
     * Builds the query state from the tab type and subscribes to the refresh broadcast that
     * handleBroadcast answers.
     */
    private void prepare() {
        mNewsListVo = new NewsListVo();
        mNewsListVo.searchType = getArguments().getInt("type");

        // Only the type 2 tab carries a filter. For every other type topicSeachParamter stays null
        // and is sent as null.
        if (mNewsListVo.searchType == 2) {
            mNewsListVo.topicSeachParamter = new TopicSeachParamter();
            // When the local role is 1, the filter asks for the other sex: local sex 1 gives 2 and
            // any other value gives 1. For any other role, sex and role both go out as 0.
            if (LocalDataHelper.getRole() == 1) {
                if (LocalDataHelper.getSex() == 1) {
                    mNewsListVo.topicSeachParamter.setSex(2); // 异性
                } else {
                    mNewsListVo.topicSeachParamter.setSex(1); // 异性
                }
                mNewsListVo.topicSeachParamter.setRole(1);
            } else {
                mNewsListVo.topicSeachParamter.setSex(0);
                mNewsListVo.topicSeachParamter.setRole(0);
            }
            // Starting bounds for the filter popup. The user can replace the whole object through
            // the NEWS_FILTER event.
            mNewsListVo.topicSeachParamter.setAgeLower(18);
            mNewsListVo.topicSeachParamter.setAgeUpper(60);
            mNewsListVo.topicSeachParamter.setLiveProvince(200);
            mNewsListVo.topicSeachParamter.setHeightLower(150);
            mNewsListVo.topicSeachParamter.setHeightUpper(210);
            mNewsListVo.topicSeachParamter.setDegree(10);
            mNewsListVo.topicSeachParamter.setMonthlyIncome(5000);
            mNewsListVo.topicSeachParamter.setHeaderScore(0);
            mNewsListVo.topicSeachParamter.setIntegrityCore(100);
        }

        // Each feed fragment registers for the same action, and handleBroadcast checks the type
        // extra so that only the matching tab reloads.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.news_refresh");
    }

    /**
     * Looks up the views, wires both refresh layouts to requestNews, and attaches the adapter,
     * whose load-more callback drives requestNewsMore.
     */
    private void initView() {
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView) findViewById(R.id.tv_empty);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNews();
            }
        });
        mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNews();
            }
        });

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // A 10dp gap is drawn between items, converted to pixels for the current screen.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setHeight(ScreenUtil.dip2px(getActivity(), 10.0F))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        // The adapter gets this fragment as its UIEventInterface, so item taps arrive in event(),
        // and its footer calls requestNewsMore when the end of the list is reached.
        mNewsListAdapter = new NewsListAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                requestNewsMore();
            }
        }, NewsListAdapter.TYPE_PARENT_NEWS, mNewsListVo.searchType);
        mRV.setAdapter(mNewsListAdapter);
        
        // Only the followed-users tab (type 3) changes the empty text, which then says the people
        // being followed have not posted anything yet.
        if (mNewsListVo.searchType == 3) {
            mEmptyTV.setText("您关注的人还没有任何动态");
        }
    }

    private void loadData() {
        // The spinner calls are posted so they run on a later pass of the UI thread, after the
        // layouts are attached. The first-page request below starts at once.
        mSRLEmpty.post(new Runnable() {
            @Override
            public void run() {
                mSRLEmpty.setRefreshing(true);
            }
        });
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        requestNews();
    }

    /**
     * 加载更多
     */
    private void requestNewsMore() {
        // The event time of the last loaded item serves as the cursor for the next page. With
        // nothing loaded the cursor stays 0, the same value a refresh sends, so eventLogTask
        // treats the reply as a first page and scrolls to the top.
        long lastTime = 0;
        if (mNewsListVo != null && !EmptyUtil.isEmpty(mNewsListVo.eventLogV3ArrayList)) {
            lastTime = mNewsListVo.eventLogV3ArrayList
                    .get(mNewsListVo.eventLogV3ArrayList.size() - 1).getEventTime();
        }
        // The current filter is sent again so that later pages follow the same criteria as the
        // first.
        eventLogTask(PAGE_SIZE, isAddWatch(), mNewsListVo.searchType, lastTime, mNewsListVo.topicSeachParamter);
    }

    /**
     * 刷新
     */
    public void requestNews() {
        // 刷新时清除 tab1 的所有红点及计数
        if (PushBadgeManager.lineNeedConfirm.getAndSet(0)
                + PushBadgeManager.lineBeConfirm.getAndSet(0)
                + PushBadgeManager.friendImpression4XXX.getAndSet(0)
                + PushBadgeManager.friendAddTag4XXX.getAndSet(0)
                + PushBadgeManager.friendRoleChange.getAndSet(0) > 0) {
            // Each of the five counters is reset by getAndSet(0) even when an earlier one is
            // nonzero, because the sum evaluates every operand. The tab badge is redrawn only when
            // their old total was above 0.
            TabBadgeUtil.updateTab1();
        }
        // Setting both lists to null makes eventLogTask create new ones, so the reply replaces the
        // feed instead of being appended, and the cursor of 0 marks it as a first page.
        mNewsListVo.eventLogV3ArrayList = null;
        mNewsListVo.squareNavigationVOList = null;
        eventLogTask(PAGE_SIZE, isAddWatch(), mNewsListVo.searchType, 0, mNewsListVo.topicSeachParamter);
    }

    /**
     * 当刷新时间相隔大于1分钟时，为有效请求
     */
    private int isAddWatch() {
        // Returns 1 when more than 60,000 ms have passed since the previous call and 0 otherwise.
        // For example, a previous call at t=100,000 and a new one at t=130,000 gives 0, and a
        // further call at t=191,000 gives 1.
        int ret = System.currentTimeMillis() - mLastRequestTime > 1000 * 60 ? 1 : 0;
        // The time is stored on every call, load-more requests included, so each request restarts
        // the one-minute window.
        mLastRequestTime = System.currentTimeMillis();
        return ret;
    }

    /**
     * Reacts only to the news refresh action, and only when its type extra equals this tab's
     * searchType. A missing extra reads as 0.
     */
    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.news_refresh")) {
            int type = intent.getIntExtra("type", 0);
            if (type == mNewsListVo.searchType) {
                requestNews();
            }
        }
    }

    /**
     * Dispatches item events from the adapter by msg.what and casts msg.obj to the type each
     * branch needs.
     */
    @Override
    public void event(Object obj, int position) {
        Msg msg = (Msg) obj;
        if (msg.what == Msg.NEWS_FILTER) {
            // The filter popup starts from the current parameters. Its callback replaces them,
            // shows both spinners and reloads the first page.
            PopNewsFilter popNewsFilter = new PopNewsFilter(getActivity(), mNewsListVo.topicSeachParamter, new UIEventInterface() {
                @Override
                public void event(Object newTopicSearchParamter, int position) {
            		// 筛选后即刷新
                    mNewsListVo.topicSeachParamter = (TopicSeachParamter) newTopicSearchParamter;
                    mSRL.setRefreshing(true);
                    mSRLEmpty.setRefreshing(true);
                    requestNews();
                }
            }, mMask);

            // Popups are anchored on the parent's tab layout, so this cast needs the fragment to
            // be hosted inside a NewsFragment.
            NewsFragment newsFragment = (NewsFragment) getParentFragment();
            popNewsFilter.show(newsFragment.mTabLayout);
        } else if (msg.what == Msg.NEWS_GOOD) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            // 点赞或取消点赞
            if (temp.getHasPraise()) {
                addPraise(temp.getEventId(), temp.isHotFlag());
            } else {
                delPraise(temp.getEventId());
            }
        } else if (msg.what == Msg.NEWS_MORE) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            ArrayList<SelectorVo> selectorVoArrayList;
            // The menu depends on whether the local user wrote the item, on the admin setting, and
            // on the item's current hot and top flags.
            if (temp.getSimpleUserInfo().getUid() == LocalDataHelper.getUid()) {
                selectorVoArrayList = MoreMenuGenerator.generateSelfEventList(Config.isAdmin(getActivity()), temp.isHotFlag(), temp.isTopFlag());
            } else {
                selectorVoArrayList = MoreMenuGenerator.generateOtherEventList(Config.isAdmin(getActivity()), temp.isHotFlag(), temp.isTopFlag());
            }
            PopSelector popSelector = new PopSelector(getActivity(), selectorVoArrayList, new UIEventInterface() {
                @Override
                public void event(Object obj, int position) {
                    SelectorVo selectorVo = (SelectorVo) obj;
                    // Each choice acts on the item captured when the menu was opened, not on a
                    // list position.
                    switch (selectorVo.type) {
                        case SelectorVo.TYPE_REPORT:
                            reportEventTask(temp.getEventId());
                            break;
                        case SelectorVo.TYPE_DELETE:
                            disableEventTask(temp.getEventId());
                            break;
                        // TYPE_ADD_TOP first asks for a duration and then calls operateNews with
                        // operation 2. The other operations send a top time of 0.
                        case SelectorVo.TYPE_ADD_TOP:
                            showTopTimeChooseDialog(2, temp.getEventId());
                            break;
                        case SelectorVo.TYPE_REMOVE_HOT:
                            operateNews(4, temp.getEventId(), 0);
                            break;
                        case SelectorVo.TYPE_ADD_HOT:
                            operateNews(1, temp.getEventId(), 0);
                            break;
                        case SelectorVo.TYPE_REMOVE_TOP:
                            operateNews(3, temp.getEventId(), 0);
                            break;
                        default:
                            break;
                    }
                }
            }, mMask);

            NewsFragment newsFragment = (NewsFragment) getParentFragment();
            popSelector.show(newsFragment.mTabLayout);
        } else if (msg.what == Msg.NEWS_DISABLE) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            // Deletes without a menu. The item leaves the list only after the server confirms.
            disableEventTask(temp.getEventId());
        } else if (msg.what == Msg.NEW_ZOOM) {
            // Opens the zoomable gallery over the list with the images in msg.obj, and passes
            // msg.what2 through to showPop.
            ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            // 创建和显示图片缩放pop框
            PopZoomGallery popZoomGallery = new PopZoomGallery(getActivity(), imageScaleArrayList);
            popZoomGallery.showPop(mRV, msg.what2);
        } else if (msg.what == Msg.NEW_ZOOM) {
            // 当前位置展示图片缩放pop框
            ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            PopZoomGallery popZoomGallery = new PopZoomGallery(getActivity(), imageScaleArrayList);
            NewsFragment newsFragment = (NewsFragment) getParentFragment();
            popZoomGallery.showPop(newsFragment.mTabLayout, msg.what2);
        } else if (msg.what == Msg.NEWS_DUIBA) {
            // 获取dui吧地址
            SquareNavigationVO squareNavigationVO = (SquareNavigationVO) msg.obj;
            // The navigation entry's action parameter is sent as the redirect target, and a
            // successful reply opens CreditActivity with the returned URL.
            getDuiBaUrl(squareNavigationVO.getActionParameter());
        }
    }

    /**
     * Picker positions shared between the picker listeners and the commit callback of the top-time
     * dialog. The listeners fire only on a change, so both are reset each time the dialog opens.
     */
    int dayIndex = 0;
    int hourIndex = 0;

    private void showTopTimeChooseDialog(final int type, final long eventId) {
        // Day labels run from 0 to 30 days (31 entries) and hour labels from 1 to 23 hours (23
        // entries). A day index therefore means that many days, and an hour index means index+1
        // hours.
        String[] days = new String[31];
        String[] hours = new String[23];
        for (int i = 0; i < days.length; i++) {
            days[i] = i + "天";
        }
        for (int i = 1; i <= hours.length; i++) {
            hours[i - 1] = i + "小时";
        }
        // 与选择器初始值保持一致
        dayIndex = 0;
        hourIndex = 0;

        Dialog timeChooseDialog = DialogUtil.showDoubleSelector(getActivity(), "置顶时长", new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // Converts the choice to hours as dayIndex*24 plus hourIndex+1. For example, 2
                // days and the 5-hour label (index 4) give 2*24+5 = 53. The range runs from 1 up
                // to 30*24+23 = 743.
                int time = dayIndex * 24 + (hourIndex + 1);
                operateNews(type, eventId, time);
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
        NumberPicker picker1 = (NumberPicker) timeChooseDialog.getWindow().findViewById(R.id.picker1);
        NumberPicker picker2 = (NumberPicker) timeChooseDialog.getWindow().findViewById(R.id.picker2);
        // Each picker spans 0 to length-1, so every label has exactly one index, and both start at
        // 0 to match the reset fields.
        picker1.setDisplayedValues(days);
        picker1.setMaxValue(days.length - 1);
        picker1.setMinValue(0);
        picker1.setValue(0);
        picker2.setDisplayedValues(hours);
        picker2.setMaxValue(hours.length - 1);
        picker2.setMinValue(0);
        picker2.setValue(0);

        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayIndex = newVal;
            }
        });

        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                hourIndex = newVal;
            }
        });
    }

    /*
     //########################################################
     //			网络请求
     //########################################################
     */
    /**
     * 事件流请求
     *
     * @param pageSize
     * @param isUpdateTimes
     * @param searchType
     * @param lashShowTime
     */
    public void eventLogTask(final int pageSize, final int isUpdateTimes, final int searchType,
                             final long lashShowTime, final TopicSeachParamter topicSeachParamter) {
        // Fetches one page of the feed and merges it into mNewsListVo. A cursor of 0 marks a first
        // page; any other value is the event time of the last loaded item.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.eventLog(pageSize, isUpdateTimes, searchType, lashShowTime, topicSeachParamter);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Every reply, success or failure, clears the loading flag, stops both spinners
                // and ends the footer's load-more state, so the UI never stays in a loading state
                // after a reply.
                mLoadingStatus = false;
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                mNewsListAdapter.loadMoreFinish();
                if (resultJson.getStatus()) {
                    EventLogV5 eventLogVo = (EventLogV5) resultJson.getContent();

                    // 将服务器返回的导航页中的数据添加进去
                    if (eventLogVo.getSquareNavigationVOList() != null) {
                        // Navigation entries are appended just like events. After a refresh the
                        // list was null, so it then holds only this reply's entries.
                        if (mNewsListVo.squareNavigationVOList == null) {
                            mNewsListVo.squareNavigationVOList = new ArrayList<>();
                        }
                        mNewsListVo.squareNavigationVOList.addAll(eventLogVo.getSquareNavigationVOList());
                    }

                    // 将服务器返回的数据添加进去
                    if (mNewsListVo.eventLogV3ArrayList == null) {
                        mNewsListVo.eventLogV3ArrayList = new ArrayList<>();
                    }
                    // EventLogUtil turns the reply into list items for this searchType. An empty
                    // or null result adds nothing, but the adapter is still updated.
                    List<BaseEventLogV3> eventLogV3List = EventLogUtil.getListByEventLogVo(eventLogVo, mNewsListVo.searchType);
                    // The adapter is told more pages may exist only when this page came back full,
                    // that is, when its size equals mNewsListVo.pageSize. A short or empty page
                    // ends load more.
                    if (!EmptyUtil.isEmpty(eventLogV3List)) {
                        mNewsListVo.eventLogV3ArrayList.addAll(eventLogV3List);
                    }

                    // 刷新Adapter
                    mNewsListAdapter.update(mNewsListVo, !EmptyUtil.isEmpty(eventLogV3List)
                            && eventLogV3List.size() == mNewsListVo.pageSize);
                    // For first-page replies only: on type 3 the favorite counter in NewsFragment
                    // is cleared and the discover_refresh broadcast is sent, and on every type the
                    // list returns to the top.
                    if (lashShowTime == 0) {
                        if (mNewsListVo.searchType == 3) {
                            NewsFragment.favorite.set(0);
                            LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh", null);
                        }
                        mRV.scrollToPosition(0);
                    }

                    // 处理空数据提示
                    if (mNewsListVo.searchType == 3) {
                        // Only type 3 switches layouts. The empty layout shows when both lists are
                        // empty, and the list layout shows otherwise. Other types keep whatever
                        // layout is showing.
                        if (EmptyUtil.isEmpty(mNewsListVo.eventLogV3ArrayList) && EmptyUtil.isEmpty(mNewsListVo.squareNavigationVOList)) {
                            mSRLEmpty.setVisibility(View.VISIBLE);
                            mSRL.setVisibility(View.GONE);
                        } else {
                            mSRLEmpty.setVisibility(View.GONE);
                            mSRL.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // On failure nothing is merged and the adapter is not updated.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事举报
     *
     * @param eventId
     */
    public void reportEventTask(final long eventId) {
        // Sends a report for the item with 1 as the second argument to reportEvent. Progress shows
        // from onPre until the reply, and success ends with a toast.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.reportEvent(eventId, 1).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("举报成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事删除
     *
     * @param eventId
     */
    public void disableEventTask(final long eventId) {
        // Deletes the item on the server. On success it removes the item locally by the id the
        // server returns, not the id that was sent.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.disableEvent(eventId).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The reply content is cast to Long, and this local variable shadows the
                    // method's eventId.
                    long eventId = (Long) resultJson.getContent();
                    deleteByEventId(eventId);
                    // The adapter is told more pages may exist, so the footer keeps offering load
                    // more after a delete.
                    mNewsListAdapter.update(mNewsListVo, true);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Removes at most one item, the first whose id matches. Iterator.remove lets the list
            // shrink during the walk without a ConcurrentModificationException.
            private void deleteByEventId(final long eventId) {
                Iterator<BaseEventLogV3> iterator = mNewsListVo.eventLogV3ArrayList.iterator();
                while (iterator.hasNext()) {
                    BaseEventLogV3 eventLogV3 = iterator.next();
                    if (eventLogV3.getEventId().longValue() == eventId) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事点赞
     *
     * @param eventId
     * @param isHot
     */
    public void addPraise(final long eventId, final boolean isHot) {
        // Sends the praise with the item's hot flag. The loaded list is not changed, and only a
        // failure is shown to the user.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.addPraise(eventId, isHot).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事取消点赞
     *
     * @param eventId
     */
    public void delPraise(final long eventId) {
        // Withdraws the praise for the item. As with addPraise, only a failure produces visible
        // feedback.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.delPraise(eventId).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事 置顶热门
     *
     * @param operationType 操作类型
     * @param eventId
     * @param topTime       置顶时长（为小时）
     */
    public void operateNews(final int operationType, final long eventId, final int topTime) {
        // Runs one hot or top operation while progress is shown. event() uses code 1 to add hot, 2
        // to add top, 3 to remove top and 4 to remove hot. topTime is in hours and is nonzero only
        // for code 2.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.operateNews(operationType, eventId, topTime).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // Success produces only a toast; this method does not touch the loaded list.
                    Notifier.t("操作成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 新鲜事  获取dui吧地址
     *
     * @param redirect 重定向地址
     */
    public void getDuiBaUrl(final String redirect) {
        // Asks the server for a URL for the given redirect, shows progress during the request, and
        // opens the URL in CreditActivity on success.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.getDuiBaUrl(redirect).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    String url = (String) resultJson.getContent();
                    enterDuiBa(url);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            private void enterDuiBa(String url) {
                Intent intent = new Intent();
                // CreditActivity gets the navigation color, the title color and the URL as string
                // extras.
                intent.setClass(getActivity(), CreditActivity.class);
                intent.putExtra("navColor", "#ff5967");
                intent.putExtra("titleColor", "#ffffffff");
                intent.putExtra("url", url);
                startActivity(intent);

                // The listener is stored in a static field of CreditActivity, so each call
                // replaces the one set before.
                CreditActivity.creditsListener = new CreditActivity.CreditsListener() {

                    @Override
                    public void onShareClick(final WebView view, String url, String thumb, String title, String subTitle) {
                        new AlertDialog.Builder(view.getContext())
                                .setTitle("分享信息")
                                .setItems(
                                        new String[]{
                                                "标题：" + title,
                                                "副标题：" + subTitle,
                                                "缩略图地址：" + thumb,
                                                "链接：" + url
                                        }, null)
                                .setNegativeButton("确定", null)
                                .show();
                    }

                    @Override
                    public void onLoginClick(final WebView view, final String url) {
                        new AlertDialog.Builder(view.getContext())
                                .setTitle("跳转登录")
                                .setMessage("跳转到登录页面？")
                                .setPositiveButton("是", null)
                                .setNegativeButton("否", null)
                                .show();
                    }
                };
            }
        }.exec(App.instance.restExecutor);
    }
}
