/*
 * Fetches and shows a match score between the signed-in user and a user passed in the intent.
 * onCreate reads that user, binds the views with an empty score adapter, and then starts one
 * background lineScore request. Only on success is the returned MatchScore stored and pushed by
 * setUpView into the header and the list.
 */
package com.alvenia.tea42.ui.activity.matchmaking;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.score.LineScoreAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.ui.widget.line.matchmaker.LinePercentItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/**
 * 两人匹配度的详细比较界面
 */
public class MatchmakingPercentActivity extends BaseActivity {

    private UUActionBar        mActionBar;
    private CircleImageView    mAvatarLeft;
    private CircleImageView    mAvatarRight;
    private TextView           mNameLeft;
    private TextView           mNameRight;
    private LinePercentItem    mPercentItem;
    private ListView           mListView;
    private LineScoreAdapter   mLineScoreAdapter;

    /**
     * Read from the intent extra keyed by the User class name; loadData dereferences it for its
     * uid, so a missing extra fails there.
     */
    private User              mUser;
    /**
     * Null until the request succeeds; setUpView reads it and runs only after it is assigned.
     */
    private MatchScore                mMatchScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_match_percent);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAvatarLeft = (CircleImageView) findViewById(R.id.iv_avatar_left);
        mAvatarRight = (CircleImageView) findViewById(R.id.iv_avatar_right);
        mNameLeft = (TextView) findViewById(R.id.tv_name_left);
        mNameRight = (TextView) findViewById(R.id.tv_name_right);
        mPercentItem = (LinePercentItem) findViewById(R.id.lpi);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("详细比较", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        // Attached empty so the list exists before data arrives; setUpView later fills it through
        // update.
        mLineScoreAdapter = new LineScoreAdapter();
        mListView.setAdapter(mLineScoreAdapter);
    }

    private void loadData() {
        // The local uid is side A and the viewed user is side B; setUpView puts A's avatar and
        // name on the left and B's on the right.
        getLineScoreTask(LocalDataHelper.getUid(), mUser.uid);
    }

    private void setUpView() {
        ImageLoaderHelper.displayNormal(mMatchScore.getImageVo_VavatarA().getSmall(), mAvatarLeft);
        ImageLoaderHelper.displayNormal(mMatchScore.getImageVo_avatarB().getSmall(), mAvatarRight);
        mNameLeft.setText(mMatchScore.getNameA());
        mNameRight.setText(mMatchScore.getNameB());
        mPercentItem.setPercent(mMatchScore.getPercent());

        mLineScoreAdapter.update(mMatchScore);
    }

    /**
     * 查询连段分数任务
     */
    private void getLineScoreTask(final long uidA, final long uidB) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // Progress is shown here before the background post, and onPostExecute hides it on
                // both success and failure.
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = MatchmakeAPI.lineScore(uidA, uidB);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On failure only the error is shown; the header and the list keep their empty
                // state.
                if (resultJson.getStatus()) {
                    mMatchScore = (MatchScore) resultJson.getContent();
                    setUpView();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
