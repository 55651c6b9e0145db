/*
 * Renders one row of matchmaking history from a SimPairMakeInfo. The row shows a title naming the
 * two paired users, the creation time, and each user's large avatar, and tapping either avatar
 * opens that user's home. The child views are found once in init and reused for every row. All
 * data arrives through update, so update must overwrite every text, image and listener it touches.
 */
package com.alvenia.tea42.ui.widget.matchmaking;

import android.content.Context;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.SimPairMakeInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MatchmakingHistoryItem extends FrameLayout implements ItemInterface {

	private TextView mTitle;
	private TextView mTime;
	private ImageView mLeft;
	private ImageView mRight;

	private SimPairMakeInfo mSimPairMakeInfo;

	public MatchmakingHistoryItem(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.w_matchmaking_history_item, this);

		mTitle = (TextView) findViewById(R.id.tv_title);
		mTime = (TextView) findViewById(R.id.tv_time);
		mLeft = (ImageView) findViewById(R.id.iv_left);
		mRight = (ImageView) findViewById(R.id.iv_right);
	}

	@Override
	public void update(Object obj, int type) {
		// The cast throws ClassCastException for any other object, and the type argument is
		// ignored.
		mSimPairMakeInfo = (SimPairMakeInfo) obj;

		mTitle.setText("将" + mSimPairMakeInfo.getShortUserInfo_a().getName() + "牵给了"
						+ mSimPairMakeInfo.getShortUserInfo_b().getName()
				);
		mTime.setText(TimeUtil.transformLong2DateString(mSimPairMakeInfo.getCreateTime()));

		ImageLoaderHelper.displayNormal(mSimPairMakeInfo.getShortUserInfo_a().getImageVo_avatar().getBig(), mLeft);
		ImageLoaderHelper.displayNormal(mSimPairMakeInfo.getShortUserInfo_b().getImageVo_avatar().getBig(), mRight);

		// New listeners replace the previous row's, so a reused view never opens an earlier user.
		mLeft.setOnClickListener(new UserHomeListener(
				getContext(),
				UserVoHelper.getUser(
						mSimPairMakeInfo.getShortUserInfo_a())
		));
		mRight.setOnClickListener(new UserHomeListener(
				getContext(),
				UserVoHelper.getUser(
						mSimPairMakeInfo.getShortUserInfo_b())
		));

	}

	@Override
	public void setAdapter(Adapter adapter) {
	}

	@Override
	public void reset() {

	}

}
