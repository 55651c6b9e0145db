/*
 * Lets the viewer answer a randomly drawn opinion question and then compare answers, switching one
 * screen between an answer mode and a compare mode. The first question arrives in the intent.
 * Submitting posts the chosen option and, on success, loads the comparison data into the same
 * adapter and switches to compare mode. Skip, and Continue in compare mode, fetch another random
 * question and switch back to answer mode. Any reward reported during the session triggers a
 * refresh broadcast when the activity is destroyed.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewWitchCompareReturnVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.opinion.TaOpinionAnswerAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 随机观点问题解答
 */
public class FateOpinionAnswerActivity extends BaseActivity {
    private UUActionBar mActionBar;

    private LinearLayout mAnswerContainer;
    private LinearLayout mCompareContainer;
    private ListView     mListView;
    private TextView     mSubmit;
    private TextView     mContinue;

    /**
     * Question currently in use, replaced by each successful random fetch; Continue reads its
     * totalLeft.
     */
    private ViewOptionRandomVo       mViewOptionRandomVo;
    private User                     mUser;
    /**
     * Score and money keep the last reward where the virtual score was positive; they are never
     * reset, so one rewarded answer is enough for the broadcast in onDestroy.
     */
    private int                      mScore;
    private int                      mMoney;
    private SysPointOfViewCompareVo  mSysPointOfViewCompareVo;
    private TaOpinionAnswerAdapter   mTaOpinionAnswerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_opinion_answer_fate);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Both extras are keyed by their class names; the question, and mUser whose uid every
        // request uses, must be present.
        mViewOptionRandomVo = (ViewOptionRandomVo) getIntent().getSerializableExtra(ViewOptionRandomVo.class.getName());
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAnswerContainer = (LinearLayout) findViewById(R.id.ll_answer);
        mCompareContainer = (LinearLayout) findViewById(R.id.ll_compare);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        mContinue = (TextView) findViewById(R.id.tv_continue);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));

        // answerMode only registers listeners, so calling it before the adapter is created is
        // fine; the listeners need the adapter only once tapped.
        answerMode();
        mTaOpinionAnswerAdapter = new TaOpinionAnswerAdapter(mUser);
        mListView.setAdapter(mTaOpinionAnswerAdapter);
    }

    private void loadData() {
        // Shows the question taken from the intent; no request is made at start.
        mTaOpinionAnswerAdapter.update(mViewOptionRandomVo);
    }
    private void answerMode() {
        mAnswerContainer.setVisibility(View.VISIBLE);
        mCompareContainer.setVisibility(View.GONE);
        mActionBar.setTitle("表达我的观点", 0);
        // Skip replaces the current question without answering it; the request goes through the
        // same path as Continue.
        mActionBar.setRight(mActionBar.getTextView("跳过"));
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomFateOpinionTask(mUser.uid);
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter returns -1 when no option is selected, and a toast is shown instead
                // of a request.
                long aid = mTaOpinionAnswerAdapter.getAid();
                if (aid == -1) {
                    Notifier.t("请问答问题");
                } else {
                    // The question id comes from mViewOptionRandomVo, so it always refers to the
                    // question currently displayed.
                    answerFateOpinionTask(mViewOptionRandomVo.getQid(), aid, mUser.uid);
                }
            }
        });
    }

    private void compareMode() {
        mAnswerContainer.setVisibility(View.GONE);
        mCompareContainer.setVisibility(View.VISIBLE);
        mActionBar.setTitle("观点比较", 0);
        mActionBar.setRight(null);

        mContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A totalLeft of 1 on the question just answered stops further fetches with a
                // toast; any other value, for example 3, requests a new question.
                if (mViewOptionRandomVo.getTotalLeft() == 1) {
                    Notifier.t("没有更多问题");
                } else {
                    randomFateOpinionTask(mUser.uid);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh action is sent only if an answer in this session returned a positive virtual
        // score.
        if (mScore > 0 || mMoney > 0) {
            LBDispatcher.instance().send("com.alvenia.tea42.action.single_opinion_refresh_TA", null);
        }
    }

    private void answerFateOpinionTask(final long qid, final long aid, final long uid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // The three ids are captured as finals for the background call; the same values
                // are also passed to exec.
                BaseRequest request = UserAPI.answerLineOpinion(qid, aid, uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    AnswerPointViewWitchCompareReturnVo vo = (AnswerPointViewWitchCompareReturnVo) result.getContent();
                    mSysPointOfViewCompareVo = vo.getSysPointOfViewCompareVo();

                    // Money is copied only together with a positive score, so an answer with zero
                    // score but some money leaves both fields as they were.
                    if (vo.getVirtualScore() > 0) {
                        mScore = vo.getVirtualScore();
                        mMoney = vo.getVirtualMoney();
                    }
                    // The adapter is switched to comparison data before the containers flip, so
                    // the compare view appears already filled.
                    mTaOpinionAnswerAdapter.update(mSysPointOfViewCompareVo);
                    compareMode();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, qid, aid, uid);
    }

    private void randomFateOpinionTask(final long uid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest request = UserAPI.randomLineOpinion(uid);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // The new question replaces the old one before the adapter update, and
                    // answerMode then re-registers Skip and Submit so that Submit uses this
                    // question's id.
                    mViewOptionRandomVo = (ViewOptionRandomVo)result.getContent();
                    mTaOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    answerMode();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }
}
