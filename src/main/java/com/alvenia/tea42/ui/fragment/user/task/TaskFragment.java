/*
 * Shows one category of the user's tasks in a list and opens the screen that matches a tapped
 * task. A type read from the fragment arguments is sent to UserAPI.listMyUUTask on a RestTask, and
 * the returned list is handed to TaskAdapter. The adapter reports taps back through event, which
 * maps each task id to either a web page or a native activity; task 32 opens a share popup
 * instead. A chosen share target first fetches share content from WXAPI, then passes that content
 * to the WX, Weibo, QQ or contact share path matching the share type.
 */
package com.alvenia.tea42.ui.fragment.user.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserUUTaskBeanVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.TaskAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;
import com.alvenia.tea42.ui.activity.news.NewStoryActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;

/**
 * 任务 Fragment
 *
 */
public class TaskFragment extends BaseFragment implements UIEventInterface {

    public static final int TYPE_INTEGRITY = 1;
    public static final int TYPE_LOVE = 2;
    public static final int TYPE_DAILY = 3;

    public RecyclerView mRV;
    public RelativeLayout mEmptyContainer;
    public ImageView mMask;
    public TaskAdapter mAdapter;

    /**
     * Last list returned by a successful listMyTask call; it stays null until the first success
     * and is the same reference handed to the adapter.
     */
    public List<UserUUTaskBeanVo> mTaskList;
    /**
     * Task category taken from the arguments and passed unchanged to listMyTask.
     */
    public int mType;

    /**
     * Stores type in the arguments Bundle under the key "type", which prepare reads back, so the
     * fragment must be created through this factory or getArguments() is null when prepare runs.
     */
    public static TaskFragment getInstance(int type) {
        TaskFragment instance = new TaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        instance.setArguments(bundle);

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.f_recyclerview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs once the view exists, so the lookups in initView can find their views.
        init();
    }

    private void init() {
        // init
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mType = getArguments().getInt("type");
    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyContainer = (RelativeLayout) findViewById(R.id.rl_empty);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip laying
        // out the list itself again.
        mRV.setHasFixedSize(true);

        // The fragment is the adapter's UIEventInterface, so taps on task rows come back through
        // event.
        mAdapter = new TaskAdapter(this);

        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        listMyTask(mType);
    }

    @Override
    public void event(Object event, int position) {
        // The cast expects a Msg from the adapter; only Msg.TASK is acted on, and position is not
        // used.
        Msg msg = (Msg) event;

        if (msg.what == Msg.TASK) {
            UserUUTaskBeanVo taskBeanVo = (UserUUTaskBeanVo) msg.obj;

            jumpByTaskVo(taskBeanVo);
        }
    }

    private void jumpByTaskVo(UserUUTaskBeanVo taskBeanVo) {
        // The long task id is narrowed to int for the switch; ids with no case, such as 31, 0 or
        // anything above 36, do nothing. Web cases append the id to TASK_URL, so task 20 opens
        // UUWebPresenter.TASK_URL followed by "20".
        switch ((int) taskBeanVo.getTaskId()) {
            case (1):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (2):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (3):
                IntentUtil.startIntroduceActivity(getActivity(), LocalDataHelper.getUser());

                break;
            case (4):
                // Cases 4, 5 and 6 open the same info-edit screen with the arguments 1, 2 and 3
                // respectively.
                IntentUtil.startMyInfoModifyActivity(getActivity(), 1);

                break;
            case (5):
                IntentUtil.startMyInfoModifyActivity(getActivity(), 2);

                break;
            case (6):
                IntentUtil.startMyInfoModifyActivity(getActivity(), 3);

                break;
            case (7):
                IntentUtil.startTagActivity(getActivity(), LocalDataHelper.getUser());

                break;
            case (8):
                IntentUtil.startMyOpinionActivity(getActivity());

                break;
            case (9):
            case (10):
            case (11):
            case (12):
                IntentUtil.startAccountConfigActivity(getActivity());

                break;
            case (13):
                IntentUtil.startFriendInviteIndexActivity(getActivity());

                break;
            case (14):
            case (15):
                IntentUtil.startRequestFriendImpressionActivity(getActivity());

                break;
            case (16):
                IntentUtil.startFriendInfoApproveActivity(getActivity());

                break;
            case (17):
            case (18):
            case (19):
            case (20):
            case (21):
            case (22):
            case (23):
            case (24):
            case (25):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (26):
                IntentUtil.startRatePhotoActivity(getActivity());

                break;
            case (27):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (28):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (29):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
            case (30):
                NewStoryActivity.launch(getActivity(), null, null);

                break;
            case (32):
                showSharePopWindow();

                break;
            case (33):
            case (34):
            case (35):
            case (36):
                UUWebActivity.launch(getActivity(), UUWebPresenter.TASK_URL + taskBeanVo.getTaskId());

                break;
        }
    }

    private void showSharePopWindow() {
        // The popup lists the entries from ShareTypeVo.generateSettingShareType and hands the
        // picked ShareTypeVo to this callback, whose type string selects the target in share;
        // mMask is passed to the popup as well.
        PopShare popShare = new PopShare(getActivity(), "分享至", ShareTypeVo.generateSettingShareType(), new UIEventInterface() {
            @Override
            public void event(Object event, int position) {
                ShareTypeVo shareTypeVo = (ShareTypeVo) event;

                share(shareTypeVo.type);
            }
        }, mMask);
        // The popup is shown against the fragment's root view.
        popShare.show(getView());
    }

    /**
     * 用插件分享
     */
    public void share(final String type) {

        // The task is registered in mRestTaskList and run on App.instance.restExecutor; the same
        // server content is fetched for every share target before the type is looked at.
        new RestTask(mRestTaskList) {

            /** 分享的类型 */
            private String mType;

            /** 微博插件 */
            private WeiboPlugin mWeiboPlugin;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // Copies the share type into the task's own mType field, which shadows the
                // fragment's int mType inside this class.
                mType = type;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // Runs in the background; the WXVo it returns is the content sent to every target
                // below.
                return WXAPI.share2WX().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Progress is hidden before the result is checked, so the error path clears it
                // too.
                hideProgress();

                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();

                    // Type "6" or any other unlisted value does nothing after the fetch.
                    switch (mType) {
                        case "1":
                            // Case 1 passes scene 0 and case 2 passes WXSceneTimeline; the two
                            // calls are otherwise identical.
                            IntentUtil.startWXActivity(getActivity(), WXEntryActivity.SHARE, 0, wxVo);
                            break;

                        case "2":
                            IntentUtil.startWXActivity(getActivity(), WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                            break;

                        case "3":
                            // The plugin is initialised on every share, just before share is
                            // called.
                            mWeiboPlugin = WeiboPlugin.getInstance();
                            mWeiboPlugin.init(getActivity(), "YOUR_WEIBO_APP_KEY",
                                    "https://api.weibo.com/oauth2/default.html",
                                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                            mWeiboPlugin.share(wxVo);
                            break;

                        case "4":
                            // Cases 4 and 5 differ only in calling shareToQQ or shareToQzone on
                            // the same plugin.
                            QQPlugin qqPluginFriend = QQPlugin.getInstance();
                            qqPluginFriend.init(getActivity(), "YOUR_QQ_APP_ID");
                            qqPluginFriend.shareToQQ(wxVo);
                            break;

                        case "5":
                            QQPlugin qqPluginZone = QQPlugin.getInstance();
                            qqPluginZone.init(getActivity(), "YOUR_QQ_APP_ID");
                            qqPluginZone.shareToQzone(wxVo);
                            break;

                        case "7":
                            IntentUtil.startShareToContactActivity(getActivity(), 1, wxVo);
                            break;
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 列出我的任务
     */
    public void listMyTask(final int taskType) {

        // Same RestTask lifecycle as share: progress shown, request run in the background, then
        // progress hidden and the result handled.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // taskType is the fragment's mType when called from loadData.
                return UserAPI.listMyUUTask(taskType).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // success
                if (resultJson.getStatus()) {
                    // Unchecked cast: the content is taken to be a list of UserUUTaskBeanVo.
                    mTaskList = (List<UserUUTaskBeanVo>) resultJson.getContent();
                    mAdapter.update(mTaskList);
                } else {
                    // On failure, mTaskList and the adapter keep whatever they held before.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
