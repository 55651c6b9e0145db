/*
 * Shows a list screen that combines one randomly chosen opinion with the current account's own
 * opinion list. Each comes from a guest or a user endpoint, depending on the session. Loading
 * starts two independent background requests. Each successful request stores its result in a field
 * and then passes both fields to the adapter, so whichever request finishes second completes the
 * display. A local broadcast reloads both requests, an adapter click re-fetches only the random
 * opinion, and a changed list size is written to the cached user's count and announced with
 * another broadcast.
 */
package com.alvenia.tea42.ui.activity.user.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAdapter;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class MyOpinionActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;
    private ListView mListView;
    private MyOpinionAdapter mMyOpinionAdapter;

    /**
     * Latest results of the two requests; both start null, and each is replaced only on a
     * successful response, so a failure keeps the previous value.
     */
    private ViewOptionRandomVo mViewOptionRandomVo;
    private List<SysPointOfViewDetail> mSysPointOfViewDetailList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    /**
     * prepare and initView must run before loadData, because the request callbacks write to
     * mMyOpinionAdapter, which initView creates.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    /**
     * Keeps the cached user's pointViewCount equal to the number of loaded opinions and broadcasts
     * only on a change: cached 3 with 4 loaded sets 4 and notifies, while 4 with 4 does nothing.
     */
    private void refreshSingleInfo() {
        if (mSysPointOfViewDetailList.size() != LocalDataHelper.getUser().pointViewCount) {
            LocalDataHelper.getUser().pointViewCount = mSysPointOfViewDetailList.size();
            LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
        }
    }

    /**
     * The base class handles the broadcast first; only the opinion-refresh action triggers a full
     * reload of both requests.
     */
    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.single_opinion_refresh")) {
            loadData();
        }
    }

    /**
     * Registering this activity for the opinion-refresh action is what routes that broadcast into
     * handleBroadcast.
     */
    private void prepare() {
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_opinion_refresh");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("观点", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mMyOpinionAdapter = new MyOpinionAdapter(this);
        mListView.setAdapter(mMyOpinionAdapter);
    }

    /**
     * Both requests are started without waiting for each other, so their results can arrive in
     * either order.
     */
    private void loadData() {
        showProgress(true);
        requestOpinionRandom();
        requestOpinionSelf();
    }

    private void requestOpinionRandom() {
        if (LocalDataHelper.isGuest()) {
            getGuestRandomOpinionTask();
        } else {
            getUserRandomOpinionTask();
        }
    }

    /**
     * The guest list needs no id; the user list is requested for the signed-in uid.
     */
    private void requestOpinionSelf() {
        if (LocalDataHelper.isGuest()) {
            getGuestOpinionListTask();
        } else {
            getUserOpinionListTask(LocalDataHelper.getUid());
        }
    }

    /**
     * Ignores the clicked item and fetches only a fresh random opinion, leaving the held list as
     * it is.
     */
    @Override
    public void handleItemClick(Object changeItem) {
        requestOpinionRandom();
    }

    /**
     * The task is given the base class's mRestTaskList and runs on the shared restExecutor; the
     * request is posted in onDoingBackground and its ResultJson is handled in onPostExecute.
     */
    private void getGuestRandomOpinionTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = GuestAPI.randomOpinion();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // On success the content is cast to ViewOptionRandomVo and shown with whatever
                // list is held, which is null until a list request has succeeded; on failure the
                // error is shown and both fields keep their values.
                if (resultJson.getStatus()) {
                    mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    mMyOpinionAdapter.update(mViewOptionRandomVo, mSysPointOfViewDetailList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Same flow as the guest variant, but the request is built by UserAPI.
     */
    private void getUserRandomOpinionTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.randomOpinion();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    mMyOpinionAdapter.update(mViewOptionRandomVo, mSysPointOfViewDetailList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Progress is shown in onPre and hidden in onPostExecute whatever the response status.
     */
    private void getGuestOpinionListTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = GuestAPI.getOpinionList();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mSysPointOfViewDetailList = (List<SysPointOfViewDetail>) resultJson.getContent();
                    mMyOpinionAdapter.update(mViewOptionRandomVo, mSysPointOfViewDetailList);
                    // Must follow the assignment above, because refreshSingleInfo reads the size
                    // of the newly stored list.
                    refreshSingleInfo();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * uid is final so the anonymous task can capture it; onDoingBackground reads the captured
     * value rather than the params passed to exec.
     */
    private void getUserOpinionListTask(final long uid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.getSingleOpinionList(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // Same success path as the guest list: store the list, update the adapter with
                // both fields, then sync the cached opinion count.
                if (resultJson.getStatus()) {
                    mSysPointOfViewDetailList = (List<SysPointOfViewDetail>) resultJson.getContent();
                    mMyOpinionAdapter.update(mViewOptionRandomVo, mSysPointOfViewDetailList);
                    refreshSingleInfo();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }
}
