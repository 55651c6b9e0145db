/*
 * Shows another user's opinions in one list backed by TaOpinionAdapter. loadData chooses between
 * two flows. When the local role is 1 and the other user's sex differs, it starts a
 * compared-opinion list request and a random-opinion request. Otherwise it starts the plain
 * opinion list request. handleItemClick fetches a new random opinion, and the refresh broadcast
 * registered in prepare reruns loadData.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.TaOpinionAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

/**
 * Description : 婚否_TA_用户 观点
 */
public class TaOpinionActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;
    private ListView mListView;

    /**
     * Viewed user from the intent; its uid is sent with every request and its sex decides which
     * flow loadData takes.
     */
    private User mUser;
    /**
     * Both fields stay null until their own request returns, and each is passed to the adapter
     * together with the other.
     */
    private List<SysPointOfViewCompareVo> mFateOpinionList;
    private ViewOptionRandomVo mViewOptionRandomVo;
    private List<SysPointOfViewDetail> mOtherOpinionList;
    private TaOpinionAdapter mTaOpinionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);

        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        // Registration for the refresh action that handleBroadcast checks for.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_opinion_refresh_TA");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("观点", 0);
        mActionBar.setLeftListener(new FinishListener(TaOpinionActivity.this));

        // The adapter receives the activity and the viewed user and is later filled through its
        // update overloads.
        mTaOpinionAdapter = new TaOpinionAdapter(TaOpinionActivity.this, mUser);
        mListView.setAdapter(mTaOpinionAdapter);
    }

    private void loadData() {
        // Each list task also shows progress in onPre, and the list task's callback hides it.
        showProgress(true);

        //区分缘分观点和普通观点
        if (LocalDataHelper.getRole() == 1
                && mUser.sex != LocalDataHelper.getSex()) {
            // The two requests run independently and may finish in either order. Each callback
            // passes both fields to the adapter, so the first one may still pass a null value.
            getFateOpinionListTask(mUser.uid);
            randomFateOpinionTask(mUser.uid);
        } else {
            getNormalOpinionListTask(mUser.uid);
        }
    }


    @Override
    public void handleItemClick(Object changeItem) {
        //更换话题
        randomFateOpinionTask(mUser.uid);
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Reloads only for its own refresh action, after the base class has handled the broadcast.
        if(intent.getAction().equals("com.alvenia.tea42.action.single_opinion_refresh_TA")){
            loadData();
        }
    }

    /**
     * 普通话题
     */
    private void getNormalOpinionListTask(final long uid) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] objects) {
                BaseRequest request = UserAPI.getSingleOpinionList(uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The plain flow's content is cast to a list of SysPointOfViewDetail and
                    // replaces the adapter's data.
                    mOtherOpinionList = (List<SysPointOfViewDetail>) resultJson.getContent();
                    mTaOpinionAdapter.update(mOtherOpinionList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * 获取缘分观点list
     */
    private void getFateOpinionListTask(final long uid) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] objects) {
                BaseRequest request = UserAPI.getLineOpinionList(uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The comparison list is shown together with whatever random opinion has
                    // arrived so far.
                    mFateOpinionList = (List<SysPointOfViewCompareVo>) resultJson.getContent();
                    mTaOpinionAdapter.update(mFateOpinionList, mViewOptionRandomVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * 随机问题
     */
    private void randomFateOpinionTask(final long uid) {
        // Shows no progress indicator, so changing the topic does not cover the list.
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] objects) {
                BaseRequest request = UserAPI.randomLineOpinion(uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // Stores the new random opinion and redraws it with the current comparison
                    // list, which may still be null on the first load.
                    mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    mTaOpinionAdapter.update(mFateOpinionList, mViewOptionRandomVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor, uid);
    }
}
