/*
 * Builds one item of a relation chain as a RelativeLayout whose children are stacked vertically by
 * top margin. The constructor's type picks the layout once. TYPE_FRIEND gives a pink-bordered
 * avatar with the name under it, a hidden tag and a pop image over the avatar. Any other value
 * gives a white-bordered large dot, two gray small dots, a gray avatar, the name and a hidden tag.
 * Every factory and margin sum reads sizes that init sets first from screen width or dp.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.fate;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ScreenUtil;

/**
 * 缘分界面TA中用于显示关系链的单个ITEM
 * 
 */
public class FateRelationPathItem extends RelativeLayout {
	public static final int TYPE_FRIEND = 1;// 好友模式
	public static final int TYPE_OTHER = 2;// 非好友
	/**
	 * A twenty-sixth of the screen width; integer division drops the fraction, so a 1080 px screen
	 * gives 41.
	 */
	private int pointWBig;// 关系点最大宽度
	private int pointWSmall;// 关系点小宽度
	private int pointMargin;// 关系点边距
	/**
	 * A seventh of the screen width, 154 on a 1080 px screen; it sizes the avatar, the name width,
	 * the tag and the pop, so changing it moves every offset that follows.
	 */
	private int avatarWSmall;// 头像小宽度
	private int border;// 头像边框宽度
	private CircleImageView mAvatar;// 头像
	private TextView mName;// 名字
	private ImageView mTag;// 标签
	private ImageView mPop;// 标签变成

	public FateRelationPathItem(Context context, int type) {
		super(context);
		init(type);
	}

	private void init(int type) {
		// 初始化值
		pointWBig = ScreenUtil.getScreenWidth(getContext()) / 26;
		pointWSmall = ScreenUtil.dip2px(getContext(), 5);
		pointMargin = ScreenUtil.dip2px(getContext(), 5);
		avatarWSmall = ScreenUtil.getScreenWidth(getContext()) / 7;
		border = ScreenUtil.dip2px(getContext(), 3);

		// 设置容器LP
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// 两种展示模式
		if (type == TYPE_FRIEND) {
			initFriendMode();
		} else {
			initOtherMode();
		}
	}

	/**
	 * 初始化好友界面
	 */
	private void initFriendMode() {
		// 头像
		mAvatar = getAvatarPink();
		mAvatar.setLayoutParams(getLayoutParamsByMargin(mAvatar, 0));
		addView(mAvatar);

		// 用户名
		mName = getName();
		// Avatar height plus one margin puts the name just below the avatar.
		mName.setLayoutParams(getLayoutParamsByMargin(mName, 0 + avatarWSmall + pointMargin));
		addView(mName);

		// 标签 默认为隐藏
		mTag = getMMPTag();
		// Division runs before the multiply: with avatarWSmall 154, 154/3 is 51, so the tag starts
		// 102 px down, over the avatar's lower third.
		mTag.setLayoutParams(getLayoutParamsByMargin(mTag, 0 + avatarWSmall / 3 * 2));
		addView(mTag);
		mTag.setVisibility(View.GONE);

		// 标签变成
		mPop = getPop();
		// Top margin 0 aligns the pop with the avatar top; it is added last, so it draws over the
		// avatar and the tag.
		mPop.setLayoutParams(getLayoutParamsByMargin(mPop, 0));
		addView(mPop);
	}

	/**
	 * 初始化非好友界面
	 */
	private void initOtherMode() {
		// 边框点
		addView(getWhiteBorderPoint());
		// 点1
		ImageView point1 = getGrayPoint();
		point1.setLayoutParams(getLayoutParamsByMargin(point1, pointWBig + pointMargin));
		addView(point1);
		// 点2
		ImageView point2 = getGrayPoint();
		point2.setLayoutParams(getLayoutParamsByMargin(point2, pointWBig + pointMargin + pointWSmall + pointMargin));
		addView(point2);
		// 头像
		mAvatar = getAvatarGray();
		// Offsets accumulate: each item starts after the previous item's height plus pointMargin,
		// so the avatar starts at pointWBig + 2*pointWSmall + 3*pointMargin.
		mAvatar.setLayoutParams(getLayoutParamsByMargin(
				mAvatar,
				pointWBig + pointMargin + pointWSmall + pointMargin + pointWSmall + pointMargin));
		addView(mAvatar);
		// 用户名
		mName = getName();
		mName.setLayoutParams(getLayoutParamsByMargin(mName, pointWBig + pointMargin + pointWSmall + pointMargin
				+ pointWSmall + pointMargin + avatarWSmall + pointMargin));
		addView(mName);
		// 标签 默认为隐藏
		mTag = getMMPTag();
		// Starts from the avatar offset so the tag stays on the avatar's lower third in this mode
		// too.
		mTag.setLayoutParams(getLayoutParamsByMargin(mTag, pointWBig + pointMargin + pointWSmall + pointMargin
				+ pointWSmall + pointMargin + avatarWSmall / 3 * 2));
		addView(mTag);
		mTag.setVisibility(View.GONE);
	}

	/**
	 * 根据参数获取LayoutParams
	 * 
	 * @param view
	 * @param marginTop
	 * @return
	 */
	private LayoutParams getLayoutParamsByMargin(View view, int marginTop) {
		// Precondition: the view already holds RelativeLayout LayoutParams, which every factory
		// here sets; the same object is edited in place, so size, rules and leftMargin are kept
		// and only topMargin changes.
		LayoutParams lp = (LayoutParams) view.getLayoutParams();
		lp.topMargin = marginTop;
		return lp;
	}

	private CircleImageView getAvatarPink() {
		CircleImageView mAvatar = new CircleImageView(getContext());
		mAvatar.setBorderColor(getResources().getColor(R.color.pink_1));
		mAvatar.setBorderWidth(border);
		mAvatar.setImageResource(R.drawable.avatar_default_circle);
		LayoutParams lp = new LayoutParams(avatarWSmall, avatarWSmall);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mAvatar.setLayoutParams(lp);
		return mAvatar;
	}

	private CircleImageView getAvatarGray() {
		CircleImageView mAvatar = new CircleImageView(getContext());
		mAvatar.setBorderColor(getResources().getColor(R.color.gray_0));
		mAvatar.setBorderWidth(border);
		mAvatar.setImageResource(R.drawable.avatar_default_circle);
		LayoutParams lp = new LayoutParams(avatarWSmall, avatarWSmall);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mAvatar.setLayoutParams(lp);
		return mAvatar;
	}

	private TextView getName() {
		// Also stores the new view in the mName field as well as returning it.
		mName = new TextView(getContext());
		mName.setGravity(Gravity.CENTER);
		mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
		mName.setTextColor(getResources().getColor(R.color.black));

		// Same width as the avatar; Gravity.CENTER centers the text within that width, because the
		// view carries no centering rule.
		LayoutParams lp = new LayoutParams(avatarWSmall, LayoutParams.WRAP_CONTENT);
		mName.setLayoutParams(lp);
		return mName;
	}

	/**
	 * 获取粉色边框大点图片
	 * 
	 * @return
	 */
	private ImageView getPinkBorderPoint() {
		ImageView point = new ImageView(getContext());
		point.setImageResource(R.drawable.point_fate_pink_border);
		LayoutParams lp = new LayoutParams(pointWBig, pointWBig);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		point.setLayoutParams(lp);
		return point;
	}

	/**
	 * 获取白色边框大点图片
	 * 
	 * @return
	 */
	private ImageView getWhiteBorderPoint() {
		ImageView point = new ImageView(getContext());
		point.setImageResource(R.drawable.point_fate_white_border);
		LayoutParams lp = new LayoutParams(pointWBig, pointWBig);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		point.setLayoutParams(lp);
		return point;
	}

	/**
	 * 获取粉色小点图片
	 * 
	 * @return
	 */
	private ImageView getPinkPoint() {
		ImageView point = new ImageView(getContext());
		point.setImageResource(R.drawable.point_pink);
		LayoutParams lp = new LayoutParams(pointWSmall, pointWSmall);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		point.setLayoutParams(lp);
		return point;
	}

	/**
	 * 获取灰色小点图片
	 * 
	 * @return
	 */
	private ImageView getGrayPoint() {
		ImageView point = new ImageView(getContext());
		point.setImageResource(R.drawable.point_gray);
		LayoutParams lp = new LayoutParams(pointWSmall, pointWSmall);
		lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		point.setLayoutParams(lp);
		return point;
	}

	/**
	 * 获取MM或者P标签
	 * 
	 * @return
	 */
	private ImageView getMMPTag() {
		ImageView tag = new ImageView(getContext());
		tag.setImageResource(R.drawable.tag_mm_p);
		// No centering rule, so leftMargin sets the x position from the container's left edge: a
		// 154 px avatar gives a 51 px square at 102 plus two border widths.
		LayoutParams lp = new LayoutParams(avatarWSmall / 3, avatarWSmall / 3);
		lp.leftMargin = avatarWSmall / 3 * 2 + border * 2;
		tag.setLayoutParams(lp);
		return tag;
	}

	/**
	 * 获取PoP图片
	 * 
	 * @return
	 */
	private ImageView getPop() {
		ImageView pop = new ImageView(getContext());
		pop.setImageResource(R.drawable.pop_relation_path_fate);
		// Half the avatar wide, with a left margin of two thirds of it; for 154 px that is 77 wide
		// starting at 102, ending 179 px from the left edge.
		LayoutParams lp = new LayoutParams(avatarWSmall / 2, LayoutParams.WRAP_CONTENT);
		lp.leftMargin = avatarWSmall / 3 * 2;
		pop.setLayoutParams(lp);
		return pop;
	}

	public int getPointWBig() {
		return pointWBig;
	}

	public int getAvatarWSmall() {
		return avatarWSmall;
	}

	public CircleImageView getAvatar() {
		return mAvatar;
	}

	public TextView getNameText() {
		return mName;
	}

	/**
	 * Works in either mode, since both create mTag; nothing in this class hides it again.
	 */
	public void showMMPTag() {
		mTag.setVisibility(View.VISIBLE);
	}
}
