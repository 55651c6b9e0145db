/*
 * Shows the friends the current user can ask to write an impression, and lets the user ask one
 * friend per row or share a request through WeChat by tapping the list header. onCreate builds the
 * views and then starts a background RestTask that loads the friend list. The loaded list is kept
 * in mShortUserInfoList and used both by the row-click handler and by the per-friend request task.
 * Both of those set an entry's send flag and hand the same list back to the adapter. Each of the
 * three tasks shows progress in onPre and hides it in onPostExecute.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.RequestFriendImpressionAdapter;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.friend.RequestImpressionFriendHeader;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.util.List;

/**
 * 请好友写印象
 */
public class RequestFriendImpressionActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;
    private ListView mListView;
    private RequestImpressionFriendHeader mHeader;
    private RequestFriendImpressionAdapter mRequestFriendImpressionAdapter;
    /**
     * Stays null until the friend-list request succeeds, and is replaced as a whole each time it
     * does; row clicks and the per-friend task search this list by uid.
     */
    private List<ShortUserInfo> mShortUserInfoList;

    /**
     * The tip banner can only be dismissed; nothing in this class makes it visible again.
     */
    private RelativeLayout mTipContainer;
    private ImageView mCancel;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_request_impression);
        init();
    }

    /**
     * 初始化
     */
    public void init() {
        initView();
        loadData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mTipContainer = (RelativeLayout) findViewById(R.id.rl_tip);
        mCancel = (ImageView) findViewById(R.id.iv_cancel);
        mListView = (ListView) findViewById(R.id.lv_content);
        // The action bar style depends on the role stored in local data.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("请好友撰写印象", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTipContainer.setVisibility(View.GONE);
            }
        });

        // The header is the tap target for the WeChat share request, so it scrolls with the list
        // instead of sitting above it.
        mHeader = new RequestImpressionFriendHeader(this);
        mHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestImpression4MeByWxTask();
            }
        });
        // The header is added before setAdapter, which older Android versions require for list
        // header views.
        mListView.addHeaderView(mHeader);
        mRequestFriendImpressionAdapter = new RequestFriendImpressionAdapter(this);
        mListView.setAdapter(mRequestFriendImpressionAdapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        getRequestImpressionFriendListTask();
    }

    /**
     * Finds the first list entry whose uid matches the clicked item and marks it as sent before
     * the request runs, so the row updates at once. The request task clears the flag again if the
     * server call fails. The break means only the first entry with a given uid is marked and
     * requested.
     */
    @Override
    public void handleItemClick(Object item) {
        for (ShortUserInfo shortUserInfo : mShortUserInfoList) {
            if (shortUserInfo.getUid() == (((ShortUserInfo) item).getUid())) {
                shortUserInfo.setSend(true);
                mRequestFriendImpressionAdapter.update(mShortUserInfoList);
                requestFriendImpression4MeTask(shortUserInfo.getUid());
                break;
            }
        }
    }

    /**
     * 请好友写印象
     */
    private void requestFriendImpression4MeTask(final long userUid) {
        // Posts a request asking the given friend for an impression. userUid reaches the
        // background step through the final closure variable; the value passed to exec is not read
        // here.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                BaseRequest baseRequest = UserAPI.askFriendImpression4Me(userUid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On success the send flag set by handleItemClick stays true, so the row keeps
                // showing the request as sent.
                if (resultJson.getStatus()) {
                    Notifier.t("已发送请求");
                } else {
                    // On failure, the optimistic flag is cleared for the matching uid and the
                    // adapter is refreshed, so the user can tap that friend again.
                    for (ShortUserInfo shortUserInfo : mShortUserInfoList) {
                        if (shortUserInfo.getUid() == userUid) {
                            shortUserInfo.setSend(false);
                            break;
                        }
                    }
                    mRequestFriendImpressionAdapter.update(mShortUserInfoList);
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userUid);
    }

    /**
     * 请求好友列表
     */
    private void getRequestImpressionFriendListTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                BaseRequest baseRequest = FriendAPI.friendList4Impression();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The response content is cast without checks to a list of ShortUserInfo, and
                    // that same list object is what the adapter shows and what row clicks search.
                    mShortUserInfoList = (List<ShortUserInfo>) resultJson.getContent();
                    mRequestFriendImpressionAdapter.update(mShortUserInfoList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 请求好友写印象（微信）
     */
    private void requestImpression4MeByWxTask() {
        // Asks the server for WeChat share data and, on success, opens the WeChat entry activity
        // in SHARE mode with that data so the user can send the request through WeChat.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                BaseRequest baseRequest = WXAPI.askImpressionByWX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    IntentUtil.startWXActivity(RequestFriendImpressionActivity.this,
                            WXEntryActivity.SHARE, 0, wxVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
