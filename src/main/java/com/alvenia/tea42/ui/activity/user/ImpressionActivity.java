/*
 * Shows the impression reviews of the user passed in the intent, loading them from the server into
 * an adapter and switching between the list and an empty view. prepare must run first, because it
 * reads the user and registers for two broadcast actions; either action reloads the data. After
 * each load the bottom bar is rebuilt from the viewer's relation to the user, and for a stranger
 * also from whether any impressions exist. A self viewer also gets an edit button in the action
 * bar.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_20.ImpressionVoV1_20;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.ImpressionAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

//　"印象点评"界面
public class ImpressionActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private ListView mListView;
    private LinearLayout mBottom;

    private ImpressionAdapter mImpressionAdapter;
    private ImpressionVoV1_20 mImpressionVoV1_20;
    private User mUser;
    private Empty_1 mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_me_single_impression);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());

        // Both actions are handled in handleBroadcast, so impression changes made on other screens
        // reload this one while it is registered.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_impression_refresh");
        //印象改变时更新
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_impression_add");
    }


    @Override
    public void handleBroadcast(Context context, Intent intent) {
        // Both actions trigger the same reload; they are separate branches only because each
        // action is matched separately.
        if (intent.getAction().equals("com.alvenia.tea42.action.single_impression_refresh")) {
            loadData();
        } else if (intent.getAction().equals("com.alvenia.tea42.action.ta_impression_add")) {
            loadData();
        }
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        mEmpty = (Empty_1) findViewById(R.id.empty);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar,true);
        mActionBar.setTitle("印象点评", 0);
        mActionBar.setLeftListener(new FinishListener(this));


        // The edit action is added only when the viewer is the user shown.
        if (mUser.uid == LocalDataHelper.getUid()) {
            mActionBar.setRight(mActionBar.getTextView("编辑"));
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startMyImpressionEditActivity(ImpressionActivity.this);
                }
            });
        }


        mImpressionAdapter = new ImpressionAdapter(mListView);
        mListView.setAdapter(mImpressionAdapter);

        // The empty view is set up once here; each successful load then decides whether it or the
        // list is visible.
        mEmpty.update(12, null);
    }

    private void loadData() {
        showImpression(mUser.uid);
    }




    //更新底部按钮
    private void updateBottom() {
        //自己的印象
        if (mUser.uid == LocalDataHelper.getUid()) {
            // Views are cleared before each add because every reload, including broadcast-driven
            // ones, calls updateBottom again; without this the buttons would pile up.
            mBottom.removeAllViews();
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "请好友撰写印象", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startRequestFriendImpressionActivity(ImpressionActivity.this);
                }
            }));
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
            return;
        }

        //对方是好友
        if(mUser.friendFlag){
            // Checked only after the self case has returned: a friend gets a button to write an
            // impression, and that case also returns early.
            mBottom.removeAllViews();
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "撰写印象", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startIntroduceActivity(ImpressionActivity.this, mUser);
                }
            }));
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
            return;
        }

        //如果三个印象类型都没有数据
        if (EmptyUtil.isEmpty(mImpressionVoV1_20.getImpressionRichVoList())
                && EmptyUtil.isEmpty(mImpressionVoV1_20.getImpressionWeiXinVoList())
                && EmptyUtil.isEmpty(mImpressionVoV1_20.getSmmImpressionVoList())
                ) {
            // Reached only for a stranger with no impressions in any of the three lists; if any
            // list has data, none of the cases match and the bottom bar is left as it was. The
            // pronoun is "他" when sex is 1 and "她" for any other value.
            mBottom.removeAllViews();
            String ta = "她";
            if (mUser.sex == 1) {
                ta = "他";
            }
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "请求" + ta + "的好友添加印象", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestTaFriendImpression4TaTask(mUser.uid);
                }
            }));
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
            return;
        }
    }

    /**
     * Asks the server to prompt the target's friends to write impressions; success only shows a
     * short notice and does not reload the list.
     */
    private void requestTaFriendImpression4TaTask(long uid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.askTaFriendImpression4Ta(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("请求成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * The uid is captured by the inner task instead of being passed to exec. On success the reply
     * is stored before updateBottom runs, because updateBottom reads the three lists from it. The
     * list is hidden and the empty view shown only when all three lists are empty; otherwise the
     * list is shown.
     */
    private void showImpression(final long uid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.showImpression(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mImpressionVoV1_20 = (ImpressionVoV1_20) resultJson.getContent();
                    mImpressionAdapter.update(mImpressionVoV1_20);
                    updateBottom();

                    //处理adapter为空的情况
                    if (EmptyUtil.isEmpty(mImpressionVoV1_20.getSmmImpressionVoList())
                            && EmptyUtil.isEmpty(mImpressionVoV1_20.getImpressionWeiXinVoList())
                            && EmptyUtil.isEmpty(mImpressionVoV1_20.getImpressionRichVoList())) {
                        mListView.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mListView.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
