/*
 * Provides a reusable action bar view that inflates its own layout and holds references to a left
 * slot, a right slot, a title with an arrow and a tag, a divider, and two badge dots. Callers
 * first set the font and background colors with init. They then put the title and the slot
 * contents in place, using the factory methods that build ready-made icons or text views. The font
 * color is kept as a resource id and resolved only when a title or text view is created. Click
 * handlers are attached to the containers and title views, not to the views placed in the slots.
 */
package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.LocalDataHelper;

public class UUActionBar extends RelativeLayout {

	/**
	 * Passed as the type argument to setTitle. Only this value shows the dropdown arrow and the
	 * tag. Any other value hides them.
	 */
	public static final int TITLE_TYPE_NEWS = 1;
	public static final int TITLE_TYPE_NONE = 0;

	/**
	 * Holds a color resource id, not a resolved color. It stays 0 until init or setFontColor runs,
	 * so one of them must come before setTitle or getTextView.
	 */
	private int color;

	private RelativeLayout mGlobalContainer;// 全局容器

	private FrameLayout mLeftContainer;// 左部容器
	private FrameLayout mRightContainer;// 右部容器

	private TextView mActionBarTitle;// 标题
	private ImageView mActionBarTitleTag;// 角标
	private ImageView mActionBarTitleArrow;// 标题箭头
	private ImageView mDivider;// 下侧分割线

	private ImageView mBadgeLeft;// 左侧角标
	private ImageView mBadgeRight;// 右侧角标

	/**
	 * Looks up every child once after inflating, so later calls only touch cached references.
	 */
	public UUActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.actionbar, this);

		mGlobalContainer = (RelativeLayout) findViewById(R.id.a_rl_global);

		mLeftContainer = (FrameLayout) findViewById(R.id.a_fl_left);
		mRightContainer = (FrameLayout) findViewById(R.id.a_fl_right);

		mActionBarTitle = (TextView) findViewById(R.id.a_tv_title);

		mActionBarTitleTag = (ImageView) findViewById(R.id.a_iv_title_tag);

		mActionBarTitleArrow = (ImageView) findViewById(R.id.a_iv_title_arrow);

		mDivider = (ImageView) findViewById(R.id.a_iv_divider);

		mBadgeLeft = (ImageView) findViewById(R.id.iv_badge_left);
		mBadgeRight = (ImageView) findViewById(R.id.iv_badge_right);

	}

	/**
	 * Sets the font color before the background, although the two are independent. Both arguments
	 * are resource ids.
	 */
	public void init(int color, int global) {
		setFontColor(color);
		setGlobalColor(global);
	}

	// 全局样式
	public void setGlobalColor(int resource) {
		mGlobalContainer.setBackgroundColor(getResources().getColor(resource));
	}

	/**
	 * Only stores the id. Text that is already shown keeps its old color until setTitle runs
	 * again.
	 */
	public void setFontColor(int resource) {
		color = resource;
	}

	/**
	 * 标题
	 * 
	 */
	public void setTitle(String title, int type) {
		mActionBarTitle.setText(title);
		mActionBarTitle.setTextColor(getResources().getColor(color));
		// Clearing the title listener here means any listener set before this call is lost, so
		// call setTitleListener after setTitle.
		setTitleListener(null);
		if (type == TITLE_TYPE_NEWS) {
			// Role 1 gets the gray arrow and every other role gets the white one.
			if (LocalDataHelper.getRole() == 1) {
				mActionBarTitleArrow.setImageResource(R.drawable.arrow_down_gray);
			} else {
				mActionBarTitleArrow.setImageResource(R.drawable.arrow_down_white);
			}
			mActionBarTitleArrow.setVisibility(View.VISIBLE);
			mActionBarTitleTag.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE still reserves layout space for the arrow and tag, so the title does not
			// shift between the two types.
			mActionBarTitleArrow.setVisibility(View.INVISIBLE);
			mActionBarTitleTag.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 左按钮
	 * 
	 */
	public void setLeft(View view) {
		removeChildView(mLeftContainer);
		if (view == null) {
			// The cast picks the OnClickListener overload over the Act overload, which would
			// otherwise make a null argument ambiguous.
			setLeftListener((OnClickListener) null);
		} else {
			// Index 0 puts the new view below the badge dot in drawing order, so the badge stays
			// visible on top of it.
			mLeftContainer.addView(view, 0);
		}
	}

	/**
	 * 右按钮
	 * 
	 */
	public void setRight(View view) {
		removeChildView(mRightContainer);
		if (view == null) {
			setRightListener(null);
		} else {
			mRightContainer.addView(view, 0);
		}
	}

	// 删除子视图
	private void removeChildView(FrameLayout container) {
		// Removes at most one child: the first whose id is not a badge id. For example, with
		// children [icon, badge] only the icon goes, and with [badge] alone nothing is removed.
		// The break right after removeView keeps the loop from reading shifted indices.
		for (int i = 0; i < container.getChildCount(); i++) {
			int id = container.getChildAt(i).getId();
			if (id == R.id.iv_badge_left || id == R.id.iv_badge_right) {
				continue;
			} else {
				container.removeView(container.getChildAt(i));
				break;
			}
		}
	}

	public View getLeftContainer() {
		return mLeftContainer;
	}

	public View getRightContainer() {
		return mRightContainer;
	}

	public View getTitleContainer() {
		return mActionBarTitle;
	}

	/**
	 * One listener covers the text, tag and arrow, so a tap anywhere on the title area fires it.
	 * Passing null detaches it from all three.
	 */
	public void setTitleListener(OnClickListener listener) {
		mActionBarTitle.setOnClickListener(listener);
		mActionBarTitleTag.setOnClickListener(listener);
		mActionBarTitleArrow.setOnClickListener(listener);
	}

	public void setLeftListener(OnClickListener listener) {
		mLeftContainer.setOnClickListener(listener);
	}

	/**
	 * Wraps the callback in a listener on the whole left container, replacing any listener set
	 * before.
	 */
	public void setLeftListener(final Act act) {
		mLeftContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				act.act();
			}
		});
	}

	public void setRightListener(OnClickListener listener) {
		mRightContainer.setOnClickListener(listener);
	}

	/**
	 * A resource of 0 is ignored and keeps the current arrow image. setTitleTag treats 0
	 * differently and hides its view.
	 */
	public void setTitleArrow(int resource) {
		if (resource != 0) {
			mActionBarTitleArrow.setImageResource(resource);
		}
	}

	public void setTitleTag(int resource) {
		if (resource == 0) {
			mActionBarTitleTag.setImageDrawable(null);
			mActionBarTitleTag.setVisibility(View.GONE);
		} else {
			mActionBarTitleTag.setImageResource(resource);
			mActionBarTitleTag.setVisibility(View.VISIBLE);
		}
	}

	public void hideDivider() {
		mDivider.setVisibility(View.GONE);
	}

	// 左侧返回键
	public View getBackSingle() {
		// Each factory returns a new, detached view meant to be handed to setLeft or setRight. A
		// view can have only one parent, so it must not be reused in two slots.
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_back_single);
		return v;
	}

	public View getBackMatchmaker() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_back_matchmaker);
		return v;
	}

	// 设置
	public View getSettingSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_setting_single);
		return v;
	}

	public View getSettingMatchmaker() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_setting_matchmaker);
		return v;
	}

	// 自定义文字
	public View getTextView(String text) {
		// Sized at 15sp and colored from the stored font color, so setFontColor must have been
		// called first.
		TextView v = new TextView(getContext());
		v.setText(text);
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		v.setGravity(Gravity.CENTER);
		v.setTextColor(getResources().getColor(color));
		return v;
	}
	/**
	 * The color parameter shadows the field and is a resource id, so the stored font color is not
	 * used or changed.
	 */
	public View getTextViewByColor(String text, int color) {
		TextView v = new TextView(getContext());
		v.setText(text);
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		v.setGravity(Gravity.CENTER);
		v.setTextColor(getResources().getColor(color));
		return v;
	}

	// 添加好友
	public View getFriendSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_friend_single);
		return v;
	}

	public View getFriendMatchmaker() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_friend_matchmaker);
		return v;
	}

	// 删除
	public View getDelete() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_delete);
		return v;
	}

	// 邀请好友
	public View getInviteFriendSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_friend_invite__single);
		return v;
	}

	public View getInviteFriendMatchmaker() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_friend_invite_matchmaker);
		return v;
	}

	// 心情盒子
	public View getHeartBoxSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_heart_box);
		return v;
	}

	// 红线网
	public View getLineNetSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_line_net);
		return v;
	}

	// 更多
	public View getMoreSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_more_single);
		return v;
	}

	// 新朋友
	public View getFriendNew() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_friend_new);
		return v;
	}

	// 推荐
	public View getRecommend() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_recommend);
		return v;
	}

	// 撮合记录
	public View getMatchmakingHistorySingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.matchmaking_history);
		return v;
	}

	public View getMatchmakingHistoryMatchmaker() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.matchmaking_history_matchmaker);
		return v;
	}

	//新故事
	public View getNewStory(){
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_tag_story);
		return v;
	}
	
	public View getNewStoryNonSingle(){
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_tag_story_nonsingle);
		return v;
	}
	//男神女神搜索
	public View getMale(){
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_male);
		return v;
	}
	public View getFemale(){
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_female);
		return v;
	}
	
	//分享
	public View getShare(){
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.actionbar_share);
		return v;
	}

	/************************************************
	 * 小红点
	 ************************************************/
	public void showBadgeLeft() {
		// Uses the constants inherited from View, equivalent to View.VISIBLE and View.GONE.
		mBadgeLeft.setVisibility(VISIBLE);
	}

	public void hideBadgeLeft() {
		mBadgeLeft.setVisibility(GONE);
	}

	public void showBadgeRight() {
		mBadgeRight.setVisibility(VISIBLE);
	}

	public void hideBadgeRight() {
		mBadgeRight.setVisibility(GONE);
	}

	/**
	 * 玩乐空间图标
	 */
	public View getPlaygroundSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.playground_single);
		return v;
	}
	
	public View getPlaygroundNonSingle() {
		ImageView v = new ImageView(getContext());
		v.setImageResource(R.drawable.playground_nonsingle);
		return v;
	}

	/**
	 * Action run by a tap on the left slot.
	 */
	public interface Act {
		void act();
	}
}
