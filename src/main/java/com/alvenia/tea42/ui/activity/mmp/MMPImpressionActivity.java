/*
 * Collects a text impression and three star ratings for the person passed in the launching intent,
 * then posts them as an evaluation tied to a subscription id. onCreate runs prepare, initView and
 * loadData in that order, because prepare reads the intent extras and both later steps call
 * methods on superMMShortInfo for the title and avatar. Both submit buttons share onClick, which
 * checks the input and then calls setEvaluateTask with the anonymous flag chosen by the clicked
 * view's id. On success the task broadcasts two refresh actions and closes the screen.
 */
package com.alvenia.tea42.ui.activity.mmp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.mmp.MMPImpressionStarView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MMPImpressionActivity extends BaseActivity implements View.OnClickListener {
    private UUActionBar mActionBar;

    private ImageView mAvatar;       // 头像
    private MMPImpressionStarView mStarView_1;    // 响应
    private MMPImpressionStarView mStarView_2;    // 服务
    private MMPImpressionStarView mStarView_3;    // 牵线质量
    private EditText mContent;       // 印象
    private TextView mCommitAnonymous;      // 匿名提交
    private TextView mCommit;        // 提交

    /**
     * Defaults to -1 when the intent carries no "subscribeId" extra; the value is sent to the
     * server unchanged.
     */
    private long subscribeId;
    private SuperMMShortInfo superMMShortInfo;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mmp_impression);
        init();
    }

    public void init () {
        // 准备数据
        prepare();

        // 初始化
        initView();

        loadData();
    }

    private void prepare () {
        subscribeId = getIntent().getLongExtra("subscribeId", -1L);
        // Read by the class-name key; initView and loadData call methods on it without a null
        // check, so callers must always supply this extra.
        superMMShortInfo = (SuperMMShortInfo) getIntent().getSerializableExtra(SuperMMShortInfo.class.getName());
    }


    private void initView () {
        // 容器
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mStarView_1 = (MMPImpressionStarView) findViewById(R.id.c_star_1);
        mStarView_2 = (MMPImpressionStarView) findViewById(R.id.c_star_2);
        mStarView_3 = (MMPImpressionStarView) findViewById(R.id.c_star_3);
        mContent = (EditText) findViewById(R.id.et_content);
        mCommitAnonymous = (TextView) findViewById(R.id.tv_commit_anonymous);
        mCommit = (TextView) findViewById(R.id.tv_commit);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle(superMMShortInfo.getName(), 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(MMPImpressionActivity.this));

        mCommitAnonymous.setOnClickListener(this);
        mCommit.setOnClickListener(this);
    }

    /**
     * Each star view starts at a score of 0, which onClick treats as not yet rated, so the user
     * must touch all three before a submit goes through.
     */
    private void loadData () {
        // 头像
        ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getSmall(), mAvatar);

        // 响应
        mStarView_1.updateScore("响应速度", 0);

        // 服务
        mStarView_2.updateScore("服务态度", 0);

        // 牵线质量
        mStarView_3.updateScore("牵线质量", 0);

    }

    @Override
    public void onClick (View v) {
        String comment = mContent.getText().toString();

        // The text is not trimmed here, so only a completely empty field is rejected.
        if (comment == null || comment.equals("")) {
            Notifier.t("说点什么吧。");
            return;
        }

        // 服务
        int servrScore = mStarView_2.getScore();

        // 牵线质量
        int qualityScore = mStarView_3.getScore();

        // 响应速度
        int speedScore = mStarView_1.getScore();

        // These checks run before the id switch, so the normal and the anonymous button get the
        // same checks; for example scores 5, 4 and 0 stop here with a prompt.
        if (servrScore == 0 || qualityScore == 0 || speedScore == 0) {
            Notifier.t("打分之后才能提交。");
            return;
        }

        // 提交
        switch (v.getId()) {
            // The two cases differ only in the final anonymous flag; scores are passed in service,
            // quality, speed order to match setEvaluateTask's parameters, which is why star view 2
            // comes first.
            case R.id.tv_commit:
                setEvaluateTask(subscribeId, comment, mStarView_2.getScore(), mStarView_3.getScore(), mStarView_1.getScore(), false);

                break;

            case R.id.tv_commit_anonymous:
                setEvaluateTask(subscribeId, comment, mStarView_2.getScore(), mStarView_3.getScore(), mStarView_1.getScore(), true);
                break;
        }
    }

    /**
     * 发表评价
     * 
     * @param subscribeId
     * @param comment
     * @param service 服务态度
     * @param quality 牵线质量
     * @param speed 响应速度
     * @param anonymous
     */
    public void setEvaluateTask (final long subscribeId, final String comment, final int service, final int quality, final int speed,
            final boolean anonymous) {

        // The task is registered in mRestTaskList from BaseActivity; onPre shows a progress
        // indicator that onPostExecute hides before it checks the result.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre (Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground (Object... params) {
                // Runs off the UI thread and builds the request from the captured final parameters
                // rather than from params.
                return MMPAPI.setComment(subscribeId, comment, service, quality, speed, anonymous).post();
            }

            @Override
            protected void onPostExecute (ResultJson result) {
                super.onPostExecute(result);
                hideProgress();

                if (result.getStatus()) {
                    Notifier.t("评价成功");
                    // Sends both refresh actions with no payload before finish, so receivers
                    // registered for these action strings can reload their data.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.mmp_refresh", null);
                    LBDispatcher.instance().send("com.alvenia.tea42.action.news_refresh", null);
                    finish();
                }
                else {
                    // On failure the screen stays open with the typed text and scores, so the user
                    // can submit again.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, subscribeId, comment, service, quality, speed, anonymous);
    }
}
