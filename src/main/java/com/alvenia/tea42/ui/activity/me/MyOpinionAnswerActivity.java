/*
 * Shows one opinion question in a list and lets the user pick and submit an answer, or skip to a
 * random question, until the server reports none left. The question comes from the launching
 * intent, or is fetched by its id when none is passed. Each network call runs as a RestTask:
 * progress shows before it, the request posts in the background, and on success the result
 * replaces mViewOptionRandomVo and refreshes the adapter. Guests and signed-in users reach
 * different API classes for the random and answer calls. Points earned across answers are summed
 * and only credited locally when the screen is destroyed.
 */
package com.alvenia.tea42.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.opinion.MyOpinionAnswerAdapter;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewReturnVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;

public class MyOpinionAnswerActivity extends BaseActivity {

    /**
     * Question id from the intent, -1 if absent; only used when no question object was passed in.
     */
    private long mQid;
    /**
     * Answer id supplied by the caller, -1 when absent; handed to the adapter once during setup.
     */
    private long mAid = -1;

    /**
     * Question currently shown; replaced by every successful fetch or answer, and its qid is what
     * answerOpinion submits.
     */
    ViewOptionRandomVo mViewOptionRandomVo;
    /**
     * Last answer response, holding the points awarded and the next question.
     */
    AnswerPointViewReturnVo mAnswerPointViewReturnVo;

    MyOpinionAnswerAdapter mMyOpinionAnswerAdapter;

    /**
     * Score and money summed over every rewarded answer on this screen; credited and reset in
     * onDestroy.
     */
    int mScore;
    int mMoney;

    private ListView mListView;
    private TextView mSubmit;
    private UUActionBar mActionBar;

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
        // Both ids fall back to -1 when the caller omits them.
        mQid = getIntent().getLongExtra("opinion_qid", -1);
        mAid = getIntent().getLongExtra("opinion_aid", -1);

        // The serialized question is keyed by the class's full name, so the caller must use the
        // same key; null here means loadData has to fetch it.
        mViewOptionRandomVo = (ViewOptionRandomVo) getIntent().getSerializableExtra(ViewOptionRandomVo.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSubmit = (TextView) findViewById(R.id.tv_answer);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("表达我的观点", 0);

        mActionBar.setLeftListener(new FinishListener(this));

        // The right-hand text action skips the current question by loading a random one instead of
        // answering it.
        mActionBar.setRight(mActionBar.getTextView("跳过"));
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
                // The adapter reports -1 while no option is selected, so submission is refused
                // with a prompt until one is picked.
                long aid = mMyOpinionAnswerAdapter.getAid();

                if (aid == -1)
                    Notifier.t("请先选择答案");
                else
                    answerOpinion(aid);

            }
        });
    }

    private void loadData() {
        // 没有传入观点时按qid请求
        if (mViewOptionRandomVo == null) {
            // Fetched through UserAPI for guests and users alike; mViewOptionRandomVo stays null
            // until the reply arrives.
            requestOpinionByQid(mQid);
        }

        // 直接显示传入的观点
        else {
            mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
        }
    }

    final void requestOpinionRandom() {
        if (LocalDataHelper.isGuest()) {
            getGuestRandomOpinionTask();
        } else {
            getUserRandomOpinionTask();
        }
    }

    private void requestOpinionByQid(long qid) {
        getOpinionByIdTask(qid);
    }

    /**
     * Submits against the qid of the question currently held, so it depends on mViewOptionRandomVo
     * having already been set by loadData or one of the tasks.
     */
    final void answerOpinion(long aid) {
        if (LocalDataHelper.isGuest())
            answerGuestOpinionTask(mViewOptionRandomVo.getQid(), aid);
        else
            answerUserOpinionTask(mViewOptionRandomVo.getQid(), aid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 刷新其他地方
        LBDispatcher.instance().send("com.alvenia.tea42.action.single_opinion_refresh", null);

        // 如果受到的积分不为零，则显示弹层提示
        if (mScore > 0) {
            // The toast shows the totals gathered over the whole visit, not just the last answer.
            ToastHelper.showScore(this, "回答观点", mScore, mMoney);
        } else {
            // With no points earned the method stops here, so nothing is credited and the score
            // and money refresh broadcast is not sent; the opinion refresh above is sent in every
            // case.
            return;
        }

        // 添加积分和荣誉
        LocalDataHelper.addScore(mScore);
        LocalDataHelper.addMoney(mMoney);

        // 打扫现场
        mScore = 0;
        mMoney = 0;

        // 刷新积分和荣誉显示
        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);

    }

    /**
     * 游客环境下的，获取随机观点的Task
     */
    private void getGuestRandomOpinionTask() {
        // The task is built with the activity's mRestTaskList; progress is shown before the
        // request and hidden first thing after it, on success or failure.
        RestTask task = new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.randomOpinion().post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    ViewOptionRandomVo viewOptionRandomVo = (ViewOptionRandomVo) result.getContent();

                    // TotalLeft为0时没有更多问题
                    if (viewOptionRandomVo.getTotalLeft() == 0) {
                        // A TotalLeft of zero ends the screen instead of showing the new question,
                        // and the previous question stays in mViewOptionRandomVo.
                        Notifier.t("没有更多问题");
                        finish();
                    } else {
                        mViewOptionRandomVo = viewOptionRandomVo;
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        };
        // Runs on the app-wide restExecutor.
        task.exec(App.instance.restExecutor);
    }

    /**
     * 用户情况下的，获取随机观点的Task
     */
    private void getUserRandomOpinionTask() {
        // Same flow as the guest version, but requests through UserAPI.
        RestTask task = new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.randomOpinion().post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    ViewOptionRandomVo viewOptionRandomVo = (ViewOptionRandomVo) result.getContent();

                    // TotalLeft为0时没有更多问题
                    if (viewOptionRandomVo.getTotalLeft() == 0) {
                        Notifier.t("没有更多问题");
                        finish();
                    } else {
                        mViewOptionRandomVo = viewOptionRandomVo;
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        };
        task.exec(App.instance.restExecutor);
    }

    /**
     * 游客环境下的，提交答案Task
     */
    private void answerGuestOpinionTask(final long qid, final long aid) {
        RestTask task = new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.answerOpinion(qid, aid).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    mAnswerPointViewReturnVo = (AnswerPointViewReturnVo) result.getContent();
                    // The response carries the next question, which replaces the current one
                    // before the remaining count is checked.
                    mViewOptionRandomVo = mAnswerPointViewReturnVo.getViewOptionRandomVo();

                    // 获得积分大于零进入
                    if (mAnswerPointViewReturnVo.getVirtualScore() > 0) {
                        // Money is only added when the score is positive, so a reply with zero
                        // score but nonzero money adds nothing. For example, replies of score 5
                        // with money 1, then score 3 with money 0, leave mScore at 8 and mMoney at
                        // 1.
                        mScore += mAnswerPointViewReturnVo.getVirtualScore();
                        mMoney += mAnswerPointViewReturnVo.getVirtualMoney();
                    }

                    // TotalLeft为0时没有更多问题
                    if (mViewOptionRandomVo.getTotalLeft() == 0) {
                        // Here finish runs before the toast, the reverse of the random-question
                        // tasks; the points gathered so far are still credited in onDestroy.
                        finish();
                        Notifier.t("没有更多问题");
                    } else {
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        };
        task.exec(App.instance.restExecutor, qid, aid);
    }

    /**
     * 用户环境下的，提交答案Task
     */
    private void answerUserOpinionTask(final long qid, final long aid) {
        // Mirrors the guest answer task through UserAPI, with the same point accumulation and
        // end-of-questions check.
        RestTask task = new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.answerOpinion(qid, aid).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    mAnswerPointViewReturnVo = (AnswerPointViewReturnVo) result.getContent();
                    mViewOptionRandomVo = mAnswerPointViewReturnVo.getViewOptionRandomVo();

                    // 获得积分大于零进入
                    if (mAnswerPointViewReturnVo.getVirtualScore() > 0) {
                        mScore += mAnswerPointViewReturnVo.getVirtualScore();
                        mMoney += mAnswerPointViewReturnVo.getVirtualMoney();
                    }

                    // TotalLeft为0时没有更多问题
                    if (mViewOptionRandomVo.getTotalLeft() == 0) {
                        finish();
                        Notifier.t("没有更多问题");
                    } else {
                        mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        };
        task.exec(App.instance.restExecutor, qid, aid);
    }

    /**
     * 获取观点详细
     */
    private void getOpinionByIdTask(final long qid) {
        RestTask task = new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.findOpinionByQid(qid).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // Unlike the random and answer tasks, TotalLeft is not checked here; the
                    // fetched question is always shown.
                    mViewOptionRandomVo = (ViewOptionRandomVo) result.getContent();
                    mMyOpinionAnswerAdapter.update(mViewOptionRandomVo);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        };
        task.exec(App.instance.restExecutor, qid);
    }
}
