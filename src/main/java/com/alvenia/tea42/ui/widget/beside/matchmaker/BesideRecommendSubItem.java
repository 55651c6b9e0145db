/*
 * Renders one recommendation entry: the recommender's small avatar and name, the comment, and the
 * creation time formatted by TimeUtil. The view keeps no state of its own and update ignores the
 * position. Tapping anywhere on the row opens MatchmakerListener for that recommender.
 */
package com.alvenia.tea42.ui.widget.beside.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_5.RecommendHistoryShortVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class BesideRecommendSubItem extends LinearLayout implements ItemInterface {

	private CircleImageView mAvatarSub;
	private TextView mNameSub;
	private TextView mTimeSub;
	private TextView mContentSub;
	
	public BesideRecommendSubItem(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_beside_recommend_sub_item, this);
		
		mAvatarSub = (CircleImageView) findViewById(R.id.iv_avatar_sub);
		mNameSub = (TextView) findViewById(R.id.tv_name_sub);
		mTimeSub = (TextView) findViewById(R.id.tv_time_sub);
		mContentSub = (TextView) findViewById(R.id.tv_content_sub);
	}
	
	@Override
	public void update(Object obj, int position) {
		RecommendHistoryShortVo recommendHistoryShortVo = (RecommendHistoryShortVo)obj;
		
		ImageLoaderHelper.displayNormal(recommendHistoryShortVo.getShortUserInfo().getImageUrlSmall(), mAvatarSub);
		mNameSub.setText(recommendHistoryShortVo.getShortUserInfo().getName());
		mContentSub.setText(recommendHistoryShortVo.getComment());
		mTimeSub.setText(TimeUtil.transformLong2DateString(recommendHistoryShortVo.getCreateTime()));
		// The listener is set on the whole row, so a tap on any part of the entry opens the
		// recommender.
		setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(recommendHistoryShortVo.getShortUserInfo())));
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}
	
	/**
	 * Nothing needs clearing, since update overwrites all four views and the click listener on
	 * every call.
	 */
	@Override
	public void reset() {
		
	}

}
