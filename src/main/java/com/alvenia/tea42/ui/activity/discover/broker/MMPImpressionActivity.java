/*
 * Lets the user rate a matchmaker for one subscription on three star scales and add a required
 * text comment. The caller's intent must supply the matchmaker info, which the title and avatar
 * read. The two submit buttons share one click handler that validates the input. Submitting either
 * with or without the user's name posts the rating, broadcasts refresh actions and closes the
 * screen on success.
 */
package com.alvenia.tea42.ui.activity.discover.broker;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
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
	private ImageView mAvatar;
	private TextView mCommitAnonymous;
	private TextView mCommit;
	private EditText mContent;
	private MMPImpressionStarView mStarView_1;
	private MMPImpressionStarView mStarView_2;
	private MMPImpressionStarView mStarView_3;

	private SuperMMShortInfo superMMShortInfo;
	/**
	 * Read from the "subscribeId" extra and defaults to -1 when absent. It is sent as the sid of
	 * the evaluation.
	 */
	private long subscribeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mmp_impression);
		init();
	}

	public void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		subscribeId = getIntent().getLongExtra("subscribeId", -1);
		// Read as a Serializable keyed by the class name. initView and loadData dereference it
		// without a null check, so the caller must always put it in the intent.
		superMMShortInfo = (SuperMMShortInfo) getIntent().getSerializableExtra(SuperMMShortInfo.class.getName());
	}

	private void initView() {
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
		mActionBar.setLeftListener(new FinishListener(this));

		mCommitAnonymous.setOnClickListener(this);
		mCommit.setOnClickListener(this);
	}

	private void loadData() {
		// Every star view starts at 0. onClick treats 0 as not yet rated, so the user must touch
		// all three scales before submitting.
		ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getSmall(), mAvatar);
		mStarView_1.updateScore("响应速度", 0);
		mStarView_2.updateScore("服务态度", 0);
		mStarView_3.updateScore("牵线质量", 0);
	}

	@Override
	public void onClick(View v) {
		// Checks run in a fixed order: an empty comment is rejected first, then any score still at
		// 0. Only after both checks pass does the clicked view's id decide whether the post is
		// anonymous.
		String comment = mContent.getText().toString();
		if (comment == null || comment.equals("")) {

			Notifier.t("说点什么吧。");
			return;
		}
		// Star view 1 holds speed, 2 holds attitude and 3 holds quality. The setEvaluateTask
		// argument order is attitude, quality, speed, which matches the layout order 2, 3, 1.
		int attitude = mStarView_2.getScore();
		int quality = mStarView_3.getScore();
		int speed = mStarView_1.getScore();

		if (attitude == 0 || quality == 0 || speed == 0) {
			Notifier.t("打分之后才能提交。");
			return;
		}

		switch (v.getId()) {
		case R.id.tv_commit_anonymous:
			// The anonymous button sends true and the normal button sends false. All other
			// arguments are identical.
			setEvaluateTask(subscribeId, comment, mStarView_2.getScore(), mStarView_3.getScore(), mStarView_1.getScore(), true);
			break;
		case R.id.tv_commit:
			setEvaluateTask(subscribeId, comment, mStarView_2.getScore(), mStarView_3.getScore(), mStarView_1.getScore(), false);
			break;

		}

	}

	/**
	 * 订阅评价
	 */
	public void setEvaluateTask(long sid, String comment, int attitude, int quality, int speed, boolean anonymous) {
		new RestTask(mRestTaskList){
			
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}
		
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest baseRequest = MMPAPI.setComment(sid, comment, attitude, quality, speed,anonymous);
				return baseRequest.post();
			}
			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					
					Notifier.t("评价成功");
					// Both refresh actions are sent before finish so that other screens listening
					// for them reload the new evaluation.
					LBDispatcher.instance().send("com.alvenia.tea42.action.mmp_refresh", null);
					LBDispatcher.instance().send("com.alvenia.tea42.action.news_refresh", null);
					finish();
				
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		
		}.exec(App.instance.restExecutor, sid, comment, attitude, quality, speed,anonymous);
	}

}
