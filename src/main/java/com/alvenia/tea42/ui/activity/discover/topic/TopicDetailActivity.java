/*
 * Shows the stories posted under one topic, passed in as a TopicVO extra, as a paged list with
 * pull-to-refresh, load-more and a button that opens the story composer for that topic. Page state
 * lives in mNewsListVo: requestNewStory resets it to page 1, and loadMoreStory asks for the next
 * page. listStoryBuTopicId copies the server's page info back, then either replaces or extends the
 * list before refreshing the adapter. Row actions arrive through event, which opens an image
 * gallery, sends praise requests or shows a menu leading to report, delete, hot/top operations or
 * a pin-duration picker. Every network call is a RestTask on the app's REST executor whose
 * completion callback updates the screen or shows the error.
 */
package com.alvenia.tea42.ui.activity.discover.topic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.zalbetro.common.LocationHelper;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.model.clientVo.news.NewsListVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.news.NewStoryActivity;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopZoomGallery;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 话题详情页
 */
public class TopicDetailActivity extends BaseActivity implements UIEventInterface {
    public RecyclerView mRV;
    public SwipeRefreshLayout mSRL;
    public Toolbar mToolbar;
    public NewsListAdapter mNewsListAdapter;
    /**
     * Holds the paging state and the accumulated story list that the adapter renders; it is shared
     * by every request callback below.
     */
    public NewsListVo mNewsListVo;
    public FloatingActionButton mFAB;
    /**
     * Handed to the popup menu built in event.
     */
    public ImageView mMask;
    /**
     * The topic read from the launch intent. Its id drives every list request, and its content
     * becomes the toolbar title.
     */
    public TopicVO mTopicVO;

    public static void launch(Context context, TopicVO topicVO) {
        Intent mIntent = new Intent(context, TopicDetailActivity.class);
        // The key is TopicVO's class name, the same key prepare reads back with
        // getSerializableExtra.
        mIntent.putExtra(TopicVO.class.getName(), topicVO);
        context.startActivity(mIntent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_topic_detail);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is handled, by closing the screen; every branch returns the base class result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    private void init() {
        // Order matters: initView reads mTopicVO for the title, and loadData needs both the views
        // and the page state set up by the two calls before it.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // The topic must be present, because initView and every list request read it.
        mTopicVO = (TopicVO) getIntent().getSerializableExtra(TopicVO.class.getName());
        mNewsListVo = new NewsListVo();
        // Paging starts at page 1 with 20 items per page, and a next page is assumed to exist
        // until the first response says otherwise.
        mNewsListVo.pageSize = 20;
        mNewsListVo.hasNextPage = true;
        mNewsListVo.currentPageNO = 1;
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mFAB = (FloatingActionButton) findViewById(R.id.fab);
        mMask = (ImageView) findViewById(R.id.iv_mask);
        //toolbar
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("#" + mTopicVO.getTopicContent());
        //SRL
        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from page 1.
                requestNewStory();
            }
        });
        // RV
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // divider
        DividerItemDecoration divider = new DividerItemDecoration.Builder()
                .setHeight(ScreenUtil.dip2px(this, 10)).build(this);
        // Stories are separated by a 10dp gap.
        mRV.addItemDecoration(divider);

        // adapter
        mRV.setHasFixedSize(true);
        // The adapter's load-more callback requests the page after the stored one.
        mNewsListAdapter = new NewsListAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                loadMoreStory();
            }
        }, 2, 0);
        mRV.setAdapter(mNewsListAdapter);

        mFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The composer is launched with this topic and the location of the clicked button.
                NewStoryActivity.launch(TopicDetailActivity.this, mTopicVO, LocationHelper.getLocationPoint(v));
            }
        });
    }

    // ------------------------------------Logic-----------------------------------------------
    private void loadData() {
        requestNewStory();

        // The request is already started above; the spinner is switched on through a post rather
        // than directly inside onCreate.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
    }

    //请求最新故事
    private void requestNewStory() {

        // Resetting to page 1 makes the response replace the list instead of appending to it, and
        // scroll back to the top.
        mNewsListVo.currentPageNO = 1;
        listStoryBuTopicId(
                mTopicVO.getTopicId(),
                mNewsListVo.currentPageNO,
                mNewsListVo.pageSize);
    }

    //加载更多故事
    private void loadMoreStory() {
        // The next page number is requested without advancing the stored one, so after page 1 this
        // asks for page 2. A successful response then sets it to the page the server reports.
        listStoryBuTopicId(
                mTopicVO.getTopicId(),
                mNewsListVo.currentPageNO + 1,
                mNewsListVo.pageSize);
    }

    //http--获得话题下的故事列表
    public void listStoryBuTopicId(final long topicId, final int currentPageNO, final int pageSize) {
        // The request's debug flag is set before posting, and the response handler runs on
        // completion.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = DiscoverApi.listStoryByTopicId(topicId, currentPageNO, pageSize);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // The refresh spinner and the footer's loading state are both cleared before the
                // status is checked, so a failed request also stops them.
                mSRL.setRefreshing(false);
                mNewsListAdapter.loadMoreFinish();

                if (resultJson.getStatus()) {
                    EventLogV4 eventLogVo = (EventLogV4) resultJson.getContent();
                    //粘帖page 信息
                    mNewsListVo.currentPageNO = eventLogVo.getCurrentPageNO();
                    mNewsListVo.hasNextPage = eventLogVo.getHasNextPage();
                    mNewsListVo.pageSize = eventLogVo.getPageSize();

                    //整理 新闻列表
                    List<BaseEventLogV3> eventLogV3List = EventLogUtil.getListByEventLogVo(eventLogVo, 2);

                    //粘帖到本地
                    if (mNewsListVo.currentPageNO == 1) {
                        // Page 1 replaces the whole list. Later pages append only non-empty
                        // results, and appending relies on an earlier page-1 response having set
                        // the list.
                        mNewsListVo.eventLogV3ArrayList = eventLogV3List;
                    } else {
                        if (!EmptyUtil.isEmpty(eventLogV3List))
                            mNewsListVo.eventLogV3ArrayList.addAll(eventLogV3List);
                    }
                    // hasNextPage from the response tells the adapter whether to keep offering
                    // load-more.
                    mNewsListAdapter.update(mNewsListVo, mNewsListVo.hasNextPage);
                    // Only a fresh first page scrolls back to the top.
                    if (mNewsListVo.currentPageNO == 1)
                        mRV.scrollToPosition(0);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }


    // ----------------------------------Event Make------------------------------------------
    @Override
    public void event(Object event, int position) {
        // Dispatches on msg.what. msg.obj carries either the gallery images or the affected story,
        // and msg.what2 is passed to the gallery's showPop.
        Msg msg = (Msg) event;
        if (msg.what == Msg.NEW_ZOOM) {
            //打开大图
            ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            PopZoomGallery popZoomGallery = new PopZoomGallery(this, imageScaleArrayList);
            popZoomGallery.showPop(mRV, msg.what2);
        } else if (msg.what == Msg.NEWS_GOOD) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            // The item's praise flag chooses the request: if it is set, an add is sent with the
            // story's hot flag; if it is cleared, a delete is sent.
            if (temp.getHasPraise()) {
                addPraise(temp.getEventId(), temp.isHotFlag());
            } else {
                delPraise(temp.getEventId());
            }
        } else if (msg.what == Msg.NEWS_MORE) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            //判断自己还是别人的item
            ArrayList<SelectorVo> selectorVoArrayList = null;
            // The current user's own stories get a different menu from other users' stories. Both
            // variants also depend on admin status and on the story's hot and top flags.
            if (temp.getSimpleUserInfo().getUid() == LocalDataHelper.getUid()) {
                selectorVoArrayList = MoreMenuGenerator
                        .generateSelfEventList(
                                Config.isAdmin(this),
                                temp.isHotFlag(), temp.isTopFlag());
            } else {
                selectorVoArrayList = MoreMenuGenerator
                        .generateOtherEventList(
                                Config.isAdmin(this),
                                temp.isHotFlag(), temp.isTopFlag());
            }
            PopSelector popSelector = new PopSelector(this, selectorVoArrayList, new UIEventInterface() {
                @Override
                public void event(Object event, int position) {
                    SelectorVo selectorVo = (SelectorVo) event;
                    // Removing hot, removing top and adding hot are sent at once as operation
                    // types 4, 3 and 1 with a duration of 0. Adding top first asks for a duration,
                    // then sends type 2.
                    switch (selectorVo.type) {
                        case SelectorVo.TYPE_REPORT:
                            reportEventTask(temp.getEventId());
                            break;
                        case SelectorVo.TYPE_DELETE:
                            disableEventTask(temp.getEventId());
                            break;
                        case SelectorVo.TYPE_REMOVE_HOT:
                            operateNews(4, temp.getEventId(), 0);
                            break;
                        case SelectorVo.TYPE_REMOVE_TOP:
                            operateNews(3, temp.getEventId(), 0);
                            break;
                        case SelectorVo.TYPE_ADD_HOT:
                            operateNews(1, temp.getEventId(), 0);
                            break;
                        case SelectorVo.TYPE_ADD_TOP:
                            showTopTimeChooseDialog(2, temp.getEventId());
                            break;
                        default:
                            break;
                    }
                }
            }, mMask);
            // The menu pops up anchored to the toolbar.
            popSelector.show(mToolbar);

        } else if (msg.what == Msg.NEWS_DISABLE) {
            final BaseEventLogV3 temp = (BaseEventLogV3) msg.obj;
            // Deletes straight away, without going through the menu.
            disableEventTask(temp.getEventId());
        } else if (msg.what == Msg.NEW_ZOOM) {
            //打开大图
            ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            PopZoomGallery popZoomGallery = new PopZoomGallery(this, imageScaleArrayList);
            popZoomGallery.showPop(mToolbar, msg.what2);
        }
    }

    /**
     * 置顶选择时间dialog
     */
    int dayIndex = 0;
    /**
     * dayIndex and hourIndex hold the pickers' current positions. They are fields because the
     * picker listeners and the dialog's commit callback run later and must share them.
     */
    int hourIndex = 0;

    /**
     * Day choices run from 0 to 30 and hour choices from 1 to 23, shown as labels over 0-based
     * picker positions.
     */
    private void showTopTimeChooseDialog(final int type, final long eventId) {
        String days[] = new String[31];
        String hours[] = new String[23];

        for (int i = 0; i < days.length; i++) {
            days[i] = i + "天";
        }
        // Hour labels start at 1, so picker position i shows i+1 hours.
        for (int i = 1; i <= hours.length; i++) {
            hours[i - 1] = i + "小时";
        }
        // pickers start at 0, so the chosen indexes start there too
        dayIndex = 0;
        hourIndex = 0;

        final Dialog timeChooseDialog = DialogUtil.showDoubleSelector(this, "置顶时长", new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // Converts the picks to hours as day index times 24, plus the hour position, plus
                // one. For example, 2 days with the 5-hour label (position 4) gives 2*24+5 = 53.
                // Untouched pickers give 1, and the largest picks give 30*24+23 = 743.
                final int time = dayIndex * 24 + (hourIndex + 1);
                operateNews(type, eventId, time);
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
        // The pickers are looked up in the window of the dialog that showDoubleSelector returned,
        // so they can only be configured after that call.
        NumberPicker picker1 = (NumberPicker) timeChooseDialog.getWindow().findViewById(R.id.picker1);
        NumberPicker picker2 = (NumberPicker) timeChooseDialog.getWindow().findViewById(R.id.picker2);
        picker1.setDisplayedValues(days);
        // The range 0..length-1 matches the label array, so each position has exactly one label.
        picker1.setMaxValue(days.length - 1);
        picker1.setMinValue(0);
        picker1.setValue(0);
        picker2.setDisplayedValues(hours);
        picker2.setMaxValue(hours.length - 1);
        picker2.setMinValue(0);
        picker2.setValue(0);

        // Each change overwrites the stored index that commit reads later.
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

    /**
     * 举报
     */
    public void reportEventTask(final long eventId) {
        // Progress is shown before the request and hidden on completion. Success only shows a
        // message and leaves the list unchanged.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = EventAPI.reportEvent(eventId, 1);
                return baseRequest.post();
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
     * 删除
     */
    public void disableEventTask(final long eventId) {
        // Progress is shown during the call. On success, the response content cast to a Long is
        // the id removed from the local list, and then the adapter is refreshed.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = EventAPI.disableEvent(eventId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    long eventId = (Long) resultJson.getContent();
                    deleteByEventId(eventId);
                    mNewsListAdapter.update(mNewsListVo, mNewsListVo.hasNextPage);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }

            // Removes only the first story with a matching id, then stops. Removing through the
            // iterator keeps the walk over the list valid.
            private void deleteByEventId(long eventId) {
                Iterator iterator = mNewsListVo.eventLogV3ArrayList.iterator();
                while (iterator.hasNext()) {
                    BaseEventLogV3 eventLogV3 = (BaseEventLogV3) iterator.next();
                    if (eventLogV3.getEventId() == eventId) {
                        iterator.remove();
                        break;
                    }
                }

            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 点赞
     */
    public void addPraise(final long eventId, final boolean hotFlag) {
        // Success changes nothing locally; only a failure is reported.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = EventAPI.addPraise(eventId, hotFlag);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                if (!resultJson.getStatus()) {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 撤销点赞
     */
    public void delPraise(final long eventId) {
        // As with adding, only a failure is reported.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = EventAPI.delPraise(eventId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                if (!resultJson.getStatus()) {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 置顶/取消置顶/热门/取消热门
     */
    public void operateNews(final int operationType, final long eventId, final int topTime) {
        // Shared by all hot/top operations. It shows progress during the call and a success
        // message afterwards, and does not reload the list.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest
                        = EventAPI.operateNews(operationType, eventId, topTime);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("操作成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
