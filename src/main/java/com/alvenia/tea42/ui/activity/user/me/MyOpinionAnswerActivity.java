package com.alvenia.tea42.ui.activity.user.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewReturnVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAnswerAdapter;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;

/**
 * Answer screen for one opinion question. The question comes from the intent, or is fetched by qid
 * when the intent carries none. Each answer returns the next question, and the screen closes when
 * none are left. Rewards earned while it is open are applied once, in onDestroy.
 */
public class MyOpinionAnswerActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private ListView mListView;
    private MyOpinionAnswerAdapter mMyOpinionAnswerAdapter;
    private TextView mSubmit;

    private long mQid;
    /**
     * -1 means no answer is chosen; it is handed to the adapter as the preselected answer.
     */
    private long mAid = -1;
    private ViewOptionRandomVo mViewOptionRandomVo;
    private AnswerPointViewReturnVo mAnswerPointViewReturnVo;

    /**
     * Running totals of rewards over every answer given on this screen. Example: answers returning
     * virtual scores 5 and 3 leave mScore at 8, shown as a single toast on close.
     */
    private int mScore;
    private int mMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_me_single_opinion_answer);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Both ids default to -1 when the extra is absent.
        mQid = getIntent().getLongExtra("opinion_qid", -1);
        mAid = getIntent().getLongExtra("opinion_aid", -1);
        // When present, this question is shown as is and no request is made for mQid.
        mViewOptionRandomVo = (ViewOptionRandomVo) getIntent().getSerializableExtra(ViewOptionRandomVo.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSubmit = (TextView) findViewById(R.id.tv_answer);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("表达我的观点", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRight(mActionBar.getTextView("跳过"));
        // The right action-bar button skips the current question by fetching a random one without
        // answering.
        mActionBar.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestOpinionRandom();
            }
        });

        mMyOpinionAnswerAdapter = new MyOpinionAnswerAdapter(mAid);
        mListView.setAdapter(mMyOpinionAnswerAdapter);

        mSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The adapter reports -1 until an answer is picked, and no request is sent in that
                // case.
                long aid = mMyOpinionAnswerAdapter.getAid();
                if (aid == -1) {
                    Notifier.t("请先选择答案");
                } else {
                    answerOpinion(aid);
                }
            }
        });
    }

    private void loadData() {
        if (mViewOptionRandomVo == null) {
            requestOpinionByQid(mQid);
        } else {
            mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
        }
    }

    private void requestOpinionRandom() {
        if (LocalDataHelper.isGuest()) {
            getGuestRandomOpinionTask();
        } else {
            getUserRandomOpinionTask();
        }
    }

    private void requestOpinionByQid(long qid) {
        getOpinionByIdTask(qid);
    }

    private void answerOpinion(long aid) {
        if (LocalDataHelper.isGuest()) {
            // Uses the qid of the question on screen, not mQid, because skipping and answering
            // replace the shown question. A question must already be loaded.
            answerGuestOpinionTask(mViewOptionRandomVo.getQid(), aid);
        } else {
            answerUserOpinionTask(mViewOptionRandomVo.getQid(), aid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sent on every close, answered or not, so the opinion list screen reloads its question
        // and list.
        LBDispatcher.instance().send("com.alvenia.tea42.action.single_opinion_refresh", null);

        if (mScore > 0) {
            // The cached totals are updated here, not per answer. The counters are zeroed right
            // after so they are applied only once.
            ToastHelper.showScore(this, mScore, 0, mMoney);
            LocalDataHelper.addScore(mScore);
            LocalDataHelper.addMoney(mMoney);
            mScore = 0;
            mMoney = 0;
            LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
        }
    }

    private void getGuestRandomOpinionTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = GuestAPI.randomOpinion();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    ViewOptionRandomVo viewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    // A totalLeft of 0 means no questions remain. The current question is left as
                    // is and the screen closes.
                    if (viewOptionRandomVo.getTotalLeft() == 0) {
                        Notifier.t("没有更多问题");
                        finish();
                    } else {
                        mViewOptionRandomVo = viewOptionRandomVo;
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    private void getUserRandomOpinionTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.randomOpinion();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    ViewOptionRandomVo viewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    if (viewOptionRandomVo.getTotalLeft() == 0) {
                        Notifier.t("没有更多问题");
                        finish();
                    } else {
                        mViewOptionRandomVo = viewOptionRandomVo;
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    private void answerGuestOpinionTask(final long qid, final long aid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = GuestAPI.answerOpinion(qid, aid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mAnswerPointViewReturnVo = (AnswerPointViewReturnVo) resultJson.getContent();
                    // The answer response carries the next question, which replaces the one just
                    // answered.
                    mViewOptionRandomVo = mAnswerPointViewReturnVo.getViewOptionRandomVo();

                    // Money is added only together with a positive score. Money from a response
                    // whose score is 0 or less is not counted.
                    if (mAnswerPointViewReturnVo.getVirtualScore() > 0) {
                        mScore += mAnswerPointViewReturnVo.getVirtualScore();
                        mMoney += mAnswerPointViewReturnVo.getVirtualMoney();
                    }

                    // Closing here triggers onDestroy, which applies the rewards gathered so far,
                    // including this answer's.
                    if (mViewOptionRandomVo.getTotalLeft() == 0) {
                        finish();
                        Notifier.t("没有更多问题");
                    } else {
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, qid, aid);
    }

    private void answerUserOpinionTask(final long qid, final long aid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.answerOpinion(qid, aid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mAnswerPointViewReturnVo = (AnswerPointViewReturnVo) resultJson.getContent();
                    mViewOptionRandomVo = mAnswerPointViewReturnVo.getViewOptionRandomVo();

                    if (mAnswerPointViewReturnVo.getVirtualScore() > 0) {
                        mScore += mAnswerPointViewReturnVo.getVirtualScore();
                        mMoney += mAnswerPointViewReturnVo.getVirtualMoney();
                    }

                    if (mViewOptionRandomVo.getTotalLeft() == 0) {
                        finish();
                        Notifier.t("没有更多问题");
                    } else {
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, qid, aid);
    }

    private void getOpinionByIdTask(final long qid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.findOpinionByQid(qid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mViewOptionRandomVo = (ViewOptionRandomVo) resultJson.getContent();
                    mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, qid);
    }
}
