/*
 * Inflates the single-user header layout into this LinearLayout and exposes its child views as
 * public fields. Callers fill the avatar, score, completion, self-introduction and relation views
 * directly through these fields; the class itself binds no data and has no setters.
 */
package com.alvenia.tea42.ui.widget.me.single;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.RetryImageView;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;

public class SingleInfoHeader extends LinearLayout{

	public LinearLayout mHeaderGlobal;
	public LinearLayout mScoreContainer;
	public LinearLayout mInfoFinishContainer;
	public RelativeLayout mAvatarGlobal;
	public RetryImageView mAvatar;
	public TextView mScoreNumber;
	public TextView mInfoFinishNumber;
	public ImageView mInfoFinishArrow;
	public TextView mSelfIntro;
	public LinearLayout mSelfIntroGlobal;
	public LinearLayout mRelation;
	public ImageView mMindArrow;
	public CircleImageView mAvatarMask;
	public CircleImageView mAvatarTag;

	public SingleInfoHeader(Context context) {
		// Code-created instances pass a null attribute set, so both creation paths run the same
		// init and end with the same bound fields.
		this(context, null);
	}

	public SingleInfoHeader(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	private void init(Context context) {
		// Passing this as the root attaches the layout's children straight under this view, which
		// is why the findViewById lookups below can find them; they must run after this call or
		// they return null.
		LayoutInflater.from(context).inflate(R.layout.w_me_single_header, this);
		
		// Each field is assigned once here and never reassigned, so a caller can keep a field
		// reference for as long as the header lives.
		mHeaderGlobal = (LinearLayout) findViewById(R.id.ll_header_global);
		mScoreContainer = (LinearLayout) findViewById(R.id.ll_score);
		mInfoFinishContainer = (LinearLayout) findViewById(R.id.ll_info_finish);
		mAvatarGlobal = (RelativeLayout) findViewById(R.id.rl_avatar);
		mAvatar = (RetryImageView) findViewById(R.id.iv_avatar);
		mScoreNumber = (TextView) findViewById(R.id.tv_score_number);
		mInfoFinishNumber = (TextView) findViewById(R.id.tv_info_finish_number);
		mInfoFinishArrow = (ImageView) findViewById(R.id.iv_info_arrow);
		mSelfIntro = (TextView) findViewById(R.id.tv_self_intro);
		mSelfIntroGlobal = (LinearLayout) findViewById(R.id.ll_self);
		mMindArrow = (ImageView) findViewById(R.id.iv_mind_arrow);
		mAvatarMask = (CircleImageView) findViewById(R.id.iv_avatar_mask);
		mAvatarTag = (CircleImageView) findViewById(R.id.iv_avatar_tag);
		mRelation = (LinearLayout) findViewById(R.id.ll_relation);
	}
	

}
