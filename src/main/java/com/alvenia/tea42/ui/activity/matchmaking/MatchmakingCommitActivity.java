/*
 * Compares two users and submits a matchmaking line between them. onCreate reads two uids and an
 * optional event id from the intent, binds the views, and requests the match score. Only after
 * that request succeeds does setUpView fill in avatars, names, percent and score list and attach
 * the text counters and the complete button. Tapping complete either accepts an existing event,
 * when an event id was passed, or creates a new line that needs both comments. Every request runs
 * as a RestTask on App.instance.restExecutor, shows progress until it returns, and closes the
 * screen on success.
 */
package com.alvenia.tea42.ui.activity.matchmaking;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.score.LineScoreAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.ui.widget.line.matchmaker.LinePercentItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * 确认线的情况
 * 
 */
public class MatchmakingCommitActivity extends BaseActivity {
    private UUActionBar mActionBar;

    private CircleImageView mAvatarLeft;
    private CircleImageView mAvatarRight;
    private TextView mNameLeft;
    private TextView mNameRight;
    private LinePercentItem mPercentItem;
    private ListView mListView;
    private LineScoreAdapter mLineScoreAdapter;
    private EditText mContent_A;
    private EditText mContent_B;
    private TextView mCount_A;
    private TextView mCount_B;
    private TextView mComplete;

    /**
     * Each defaults to -1 when the intent lacks the extra; an mEventId of -1 selects the create
     * path instead of accept.
     */
    private long mUidA;
    private long mUidB;
    private long mEventId;
    /**
     * Stays null until getLineScoreTask succeeds, and setUpView reads it without a check, so
     * setUpView must only run from that success branch.
     */
    private MatchScore mMatchScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_score);
        init();
    }

    public void init() {
        // The order matters: prepare supplies the uids that loadData sends, and initView creates
        // the views and adapter that setUpView later fills.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUidA = getIntent().getLongExtra("uid_a", -1);
        mUidB = getIntent().getLongExtra("uid_b", -1);
        mEventId = getIntent().getLongExtra("event_id", -1);
    }

    /** 初始化view */
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        mAvatarLeft = (CircleImageView) findViewById(R.id.iv_avatar_left);
        mAvatarRight = (CircleImageView) findViewById(R.id.iv_avatar_right);
        mNameLeft = (TextView) findViewById(R.id.tv_name_left);
        mNameRight = (TextView) findViewById(R.id.tv_name_right);
        mPercentItem = (LinePercentItem) findViewById(R.id.lpi);
        mListView = (ListView) findViewById(R.id.lv_content);

        mContent_A = (EditText) findViewById(R.id.et_content_a);
        mContent_B = (EditText) findViewById(R.id.et_content_b);
        mCount_A = (TextView) findViewById(R.id.tv_count_a);
        mCount_B = (TextView) findViewById(R.id.tv_count_b);
        mComplete = (TextView) findViewById(R.id.tv_complete);

        // The bar's styling is chosen by the current user's role; its left button closes this
        // screen.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("详细比较", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        // Starts empty; mLineScoreAdapter.update in setUpView gives it the score rows once the
        // server answers.
        mLineScoreAdapter = new LineScoreAdapter();
        mListView.setAdapter(mLineScoreAdapter);
    }

    private void loadData() {
        getLineScoreTask(mUidA, mUidB);
    }

    /** 加载界面信息 */
    private void setUpView() {
        // Side A takes the left avatar and name and side B the right, matching the order of the
        // two comment boxes.
        ImageLoaderHelper.displayNormal(mMatchScore.getImageVo_VavatarA().getSmall(), mAvatarLeft);
        ImageLoaderHelper.displayNormal(mMatchScore.getImageVo_avatarB().getSmall(), mAvatarRight);
        mNameLeft.setText(mMatchScore.getNameA());
        mNameRight.setText(mMatchScore.getNameB());
        mPercentItem.setPercent(mMatchScore.getPercent());
        mLineScoreAdapter.update(mMatchScore);
        mContent_A.setHint("\u5bf9" + mMatchScore.getNameA() + "\u8bf4\u7684\u8bdd");
        mContent_B.setHint("\u5bf9" + mMatchScore.getNameB() + "\u8bf4\u7684\u8bdd");

        // The watchers are attached here, not in initView, so the counters only start updating
        // after the score has loaded.
        mContent_A.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() == 0) {

                }
                // Shows how many of 120 characters remain. For example, 15 typed characters give
                // 120 - 15 = 105.
                int textSize = 120 - s.length();
                mCount_A.setText(textSize + "");
            }
        });
        mContent_B.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() == 0) {

                }
                int textSize = 120 - s.length();
                mCount_B.setText(textSize + "");
            }
        });
        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An event id from the intent means an existing line is being accepted; without
                // one, a new line is created from both comments.
                if (mEventId != -1) {
                    matchMakeAccept();
                } else {
                    matchMakeExecute();
                }
            }
        });
    }

    /** 发线 */
    private void matchMakeExecute() {
        // Both comments are trimmed, so whitespace alone becomes empty before the check. Creating
        // a line needs both texts, and if either is missing the user sees a prompt and no request
        // is sent.
        String commentA = mContent_A.getText().toString().trim();
        String commentB = mContent_B.getText().toString().trim();
        if (EmptyUtil.isEmpty(commentA) || EmptyUtil.isEmpty(commentB)) {
            Notifier.t("请填写牵线描述");
            return;
        }
        matchMakeExecuteTaskNew(mUidA, mUidB, commentA, commentB);
    }

    private void matchMakeAccept() {
        // Accepting uses only the first comment box. No emptiness check is made here, so an empty
        // comment is sent as is.
        String comment = mContent_A.getText().toString().trim();
        matchMakeAcceptTask(mEventId, comment);
    }

    /** 获取双方匹配度 */
    private void getLineScoreTask(final long uidA, final long uidB) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // The uids come from the captured final parameters; the values passed to exec are
                // not read in this method.
                BaseRequest request = MatchmakeAPI.lineScore(uidA, uidB);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    mMatchScore = (MatchScore) result.getContent();
                    setUpView();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, uidA, uidB);
    }

    /** 最新牵线功能 */
    private void matchMakeExecuteTaskNew(final long singleIdA, final long singleIdB, final String commentA,
                    final String commentB) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MatchmakeAPI.matchMake(singleIdA, singleIdB, commentA, commentB);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // On success a per-user flag keyed by the current uid is set. The toast then
                    // shows the virtual score, love value and virtual money from RewardResultVo
                    // before the screen closes.
                    NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_MATCHMAKING", true);
                    RewardResultVo resultVo = (RewardResultVo) result.getContent();
                    ToastHelper.showScore(MatchmakingCommitActivity.this, resultVo.getVirtualScore(),
                                    resultVo.getLoveValue(), resultVo.getVirtualMoney());
                    Notifier.t("牵线成功！");
                    MatchmakingCommitActivity.this.finish();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * eventLogId is the mEventId from the intent; the server call is MatchmakeAPI.lineAccept with
     * the first box's comment.
     */
    private void matchMakeAcceptTask(final long eventLogId, final String comment) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = MatchmakeAPI.lineAccept(eventLogId, comment);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    Notifier.t("牵线成功！");
                    // Unlike the create path, accepting shows no reward toast; it broadcasts the
                    // news refresh action so listeners can reload, then closes the screen.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.news_refresh", null);
                    MatchmakingCommitActivity.this.finish();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, eventLogId, comment);
    }
}
