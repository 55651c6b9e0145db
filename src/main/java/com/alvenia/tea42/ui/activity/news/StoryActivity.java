/*
 * Shows a paged timeline of one user's stories, taking that user from the launching intent.
 * onCreate runs prepare, initView and loadData in that order, because the views and the adapter
 * need mUser and the list before the first fetch. listStoryTask fetches pages into
 * mEventUserStoryList. That one list is handed to the adapter after every change, and mMaxTime is
 * the paging cursor shared by the refresh listener and the task. Item clicks arrive in
 * handleItemClick as Msg objects and branch to praise, report, delete and image zoom, each request
 * run as a RestTask on the app's shared executor.
 */
package com.alvenia.tea42.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.zalbetro.common.LocationHelper;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsAdapter_old;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.StoryApi;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopZoomGallery;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 个人信息更新时间轴列表
 *
 */
public class StoryActivity extends BaseActivity implements IClick{

    /**
     * Number of stories asked for per page; sent as the page size on every list request.
     */
    public static final int PAGE_SIZE = 10;
    public User mUser;
    private NewsAdapter_old mNewsAdapterOld;
    private PullListView mListView;
    /**
     * Paging cursor: 0 means load a first page, otherwise it holds the event time of the last
     * loaded story. listStoryTask reads it again when the response arrives, to decide whether to
     * replace or append.
     */
    private long mMaxTime;
    /**
     * Backing list for the adapter; pages pile up here in load order and the whole list is passed
     * to update after each change.
     */
    public List<EventLogUserStory> mEventUserStoryList;
    public Toolbar mToolbar;
    public FloatingActionButton mFAB;
    private ImageView mMask;
    private Empty_1 mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_story);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closes the screen on toolbar up; the call still falls through to the superclass.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Registers for the same action string that handleBroadcast checks, so that broadcast
        // reloads the timeline.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.release_new_story");
        // Must run before initView, which dereferences mUser.uid; the intent has to carry the User
        // under its class name.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        mEventUserStoryList = new ArrayList<>();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mListView = (PullListView) findViewById(R.id.lv_content);
        mFAB = (FloatingActionButton) findViewById(R.id.fab);
        mEmpty = (Empty_1) findViewById(R.id.empty);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ToolbarHelper.init(this,mToolbar,true);
        mToolbar.setTitle("动态");

        // The button for posting a new story is made visible and wired only on the signed-in
        // user's own timeline.
        if (mUser.uid == LocalDataHelper.getUid()) {
            mFAB.setVisibility(View.VISIBLE);
            mFAB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view's on-screen point along with the launch.
                    NewStoryActivity.launch(StoryActivity.this, null, LocationHelper.getLocationPoint(v));
                }
            });
        }

        mNewsAdapterOld = new NewsAdapter_old(this, mUser);

        mListView.setAdapter(mNewsAdapterOld);
        mListView.setPullRefreshEnable(true);
        mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadMore() {
                // Builds the cursor for the next page from the last story's event time; an empty
                // list falls back to 0, which listStoryTask treats as a first page. Example: with
                // ten stories loaded and the last at event time 1500, the request asks for 10 more
                // with cursor 1500.
                if (EmptyUtil.isEmpty(mEventUserStoryList))
                    mMaxTime = 0;
                else
                    mMaxTime = mEventUserStoryList.get(mEventUserStoryList.size() - 1).getEventTime();

                listStoryTask();
            }

        });

        // The empty view gets a different update argument on one's own timeline than on another
        // user's.
        if (mUser.uid == LocalDataHelper.getUid())
            mEmpty.update(9, null);
        else
            mEmpty.update(10, null);

    }

    private void loadData() {
        // Starts the first load through the list view's own refresh call rather than by calling
        // listStoryTask directly.
        mListView.refreshByCall();
    }

    @Override
    public void handleItemClick(Object obj) {

        Msg msg = ((Msg) obj);

        if (msg.what == Msg.NEWS_GOOD) {//赞操作
            //点赞
            EventLogUserStory eventUserStory = (EventLogUserStory) msg.obj;
            // The story's praise flag is read as it stands when the message arrives: true sends
            // addPraise with the hot flag, false sends delPraise.
            if (eventUserStory.getHasPraise())
                addPraise(eventUserStory.getEventId(), eventUserStory.isHotFlag());
            else
                delPraise(eventUserStory.getEventId());

        } else if (msg.what == Msg.NEWS_MORE) {//更多
            final EventLogUserStory story = (EventLogUserStory) msg.obj;

            ArrayList<SelectorVo> selectorVoList;
            // Menu entries depend on whether the timeline is the viewer's own, whether the viewer
            // is an admin, and the story's hot and top flags.
            if (mUser.uid == LocalDataHelper.getUid())
                selectorVoList = MoreMenuGenerator.generateSelfEventList(Config.isAdmin(this), story.isHotFlag(), story.isTopFlag());
            else
                selectorVoList = MoreMenuGenerator.generateOtherEventList(Config.isAdmin(this), story.isHotFlag(), story.isTopFlag());

            PopSelector popSelector = new PopSelector(this, selectorVoList, new UIEventInterface() {
                @Override
                public void event(Object obj, int position) {
                    SelectorVo selector = (SelectorVo) obj;

                    // Only report and delete are acted on; any other selector type chosen from the
                    // popup does nothing here.
                    switch (selector.type) {

                        case SelectorVo.TYPE_REPORT:
                            reportEventTask(story.getEventId());
                            break;
                        case SelectorVo.TYPE_DELETE:
                            disableEventTask(story.getEventId());
                            break;

                    }
                }
            }, mMask);
            // The popup is anchored to the toolbar and is given mMask as well.
            popSelector.show(mToolbar);
        } else if (msg.what == Msg.NEWS_DISABLE) {//删除
            EventLogUserStory eventUserStory = (EventLogUserStory) msg.obj;
            disableEventTask(eventUserStory.getEventId());
        }else if (msg.what == Msg.NEW_ZOOM){
            final ArrayList<ZoomImageModel> imageScaleArrayList = (ArrayList<ZoomImageModel>) msg.obj;
            PopZoomGallery popZoomGallery = new PopZoomGallery(this,imageScaleArrayList);
            // what2 carries the index of the image to open first in the gallery.
            popZoomGallery.showPop(mToolbar,msg.what2);
        }
    }


    public void refreshData() {
        // Resets the cursor and empties the list before fetching, so the response is handled as a
        // first page.
        mMaxTime = 0;
        mEventUserStoryList.clear();
        listStoryTask();
    }

    /**
     * 列表更新时间轴
     */
    private void listStoryTask() {

        // Each task is created with mRestTaskList, and every request in this class runs on
        // App.instance.restExecutor.
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest request = StoryApi.listStory(mUser.uid, mMaxTime, PAGE_SIZE);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                // Stops the refresh or load-more indicator before the status check, so it also
                // stops when the request fails.
                mListView.refreshComplete();
                if (json.getStatus()) {
                    // mMaxTime is read here, after the request; for a first page this clears
                    // anything that piled up in the meantime.
                    if (mMaxTime == 0)
                        mEventUserStoryList.clear();

                    List<EventLogUserStory> eventList =  (List<EventLogUserStory>) json.getContent();
                    // A non-empty page turns load-more back on; an empty one turns it off, which
                    // is the only way paging ends. Example: a page of 10 appended to 10 loaded
                    // stories hands the adapter 20.
                    if (!EmptyUtil.isEmpty(eventList)) {
                        mListView.loadEnable();
                        mListView.setPullLoadEnable(true);
                        mEventUserStoryList.addAll(eventList);
                        mNewsAdapterOld.update(mEventUserStoryList);
                        // Only a first page scrolls back to the top; appended pages keep the
                        // current position.
                        if (mMaxTime == 0) {
                            mListView.setSelection(0);
                        }

                    } else {
                        mListView.loadUnable();
                        mListView.setPullLoadEnable(false);
                    }

                    // Visibility follows the whole loaded list, not the last page, so an empty
                    // later page keeps the list shown.
                    if (EmptyUtil.isEmpty(mEventUserStoryList)) {
                        mListView.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                    }

                } else {
                    // On failure the list and the adapter are left as they were.
                    ErrorUtil.showError(json);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 举报
     *
     * @param eventId
     */
    private void reportEventTask(final long eventId) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // A progress indicator covers the request and is hidden again in onPostExecute.
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = EventAPI.reportEvent(eventId, 1);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Stops the list indicator here too, as the other tasks do.
                mListView.refreshComplete();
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
     * 屏蔽
     *
     * @param eventId
     */
    private void disableEventTask(final long eventId) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = EventAPI.disableEvent(eventId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mListView.refreshComplete();
                hideProgress();
                if (resultJson.getStatus()) {
                    //更新界面
                    long eventId = (Long) resultJson.getContent();
                    deleteByEventId(eventId);
                    mNewsAdapterOld.update(mEventUserStoryList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Removes only the first story whose id matches, then stops; with no match the list is
            // unchanged and the adapter update still runs.
            private void deleteByEventId(long eventId) {
                Iterator<EventLogUserStory> iterator = mEventUserStoryList.iterator();
                while (iterator.hasNext()) {
                    EventLogUserStory eventLogUserStory = iterator.next();
                    if (eventLogUserStory.getEventId() == eventId) {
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
    private void addPraise(final long eventId, final boolean hotFlag) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.addPraise(eventId, hotFlag);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                // On success neither the list nor the adapter is touched; only a failure produces
                // output.
                if (!resultJson.getStatus()) {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 取消点赞
     */
    private void delPraise(final long eventId) {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.delPraise(eventId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                // As with addPraise, only a failure is reported and the list is left alone.
                if (!resultJson.getStatus()) {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }


    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Matches the action registered in prepare; the reload starts through the list view, the
        // same way loadData does.
        if (intent.getAction().equals("com.alvenia.tea42.push.release_new_story")){
            mListView.refreshByCall();
        }
    }
}
