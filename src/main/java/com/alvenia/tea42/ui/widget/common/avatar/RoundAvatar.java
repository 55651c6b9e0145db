/*
 * Provides a round avatar view that inflates its layout and keeps a circular image plus a top and
 * a bottom tag view. The image comes either from a drawable or from a URL loaded through the image
 * loader. The top tag works in two modes. In icon mode it is a fixed square with no text or
 * padding. In text mode it sizes to its content with padding. The border and the bottom tag size
 * are adjusted directly on the inflated views.
 */
package com.alvenia.tea42.ui.widget.common.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class RoundAvatar extends RelativeLayout {

	private CircleImageView mAvatar;
	private TextView mTagTop;
	private TextView mTagBottom;

	/**
	 * A padding of 2dp converted to pixels once at init, used only by the text mode of the top
	 * tag.
	 */
	private int mPadding;

	public RoundAvatar(Context context) {
		this(context, null);
	}

	public RoundAvatar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_avatar_round, this);
		mAvatar = (CircleImageView) findViewById(R.id.iv_avatar_ar);
		mTagTop = (TextView) findViewById(R.id.tv_tag_top_ar);
		mTagBottom = (TextView) findViewById(R.id.tv_tag_bottom_ar);

		mPadding = ScreenUtil.dip2px(getContext(), 2);
	}

	public void setAvatar(int resource) {
		// Cancels any pending URL load for this image, so a download that finishes later cannot
		// overwrite the drawable set here.
		ImageLoader.getInstance().cancelDisplayTask(mAvatar);
		mAvatar.setImageResource(resource);
	}

	public void setAvatar(String url) {
		ImageLoaderHelper.displayNormal(url, mAvatar);
	}

	public void setTopTag(int resource, int size) {
		// Icon mode clears the text and the padding so the background fills a square of size dp.
		mTagTop.setText("");
		mTagTop.setBackgroundResource(resource);
		mTagTop.setPadding(0, 0, 0, 0);

		// Works because the tag's parent is this RelativeLayout. LayoutParams here resolves to the
		// nested RelativeLayout type.
		LayoutParams params = (RelativeLayout.LayoutParams) mTagTop.getLayoutParams();
		params.width = ScreenUtil.dip2px(getContext(), size);
		params.height = ScreenUtil.dip2px(getContext(), size);
		mTagTop.setLayoutParams(params);

		mTagTop.setVisibility(View.VISIBLE);
	}

	public void setTopText(String text, int resource) {
		mTagTop.setText(text);
		mTagTop.setBackgroundResource(resource);
		// Text mode pads by mPadding on every side and wraps its content, undoing the fixed size
		// that icon mode sets.
		mTagTop.setPadding(mPadding, mPadding, mPadding, mPadding);

		LayoutParams params = (RelativeLayout.LayoutParams) mTagTop.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		params.height = LayoutParams.WRAP_CONTENT;
		mTagTop.setLayoutParams(params);

		mTagTop.setVisibility(View.VISIBLE);
	}

	public void showTagBottom(int resource) {
		mTagBottom.setBackgroundResource(resource);
		mTagBottom.setVisibility(View.VISIBLE);
	}

	public void hideTagTop() {
		mTagTop.setVisibility(View.GONE);
	}

	public void hideTagBottom() {
		mTagBottom.setVisibility(View.GONE);
	}

	/**
	 * Only resizes the tag. It stays hidden until showTagBottom is called.
	 */
	public void setTagBottomSize(int dp) {
		ViewGroup.LayoutParams layoutParams = mTagBottom.getLayoutParams();
		layoutParams.width = ScreenUtil.dip2px(getContext(), dp);
		layoutParams.height = ScreenUtil.dip2px(getContext(), dp);
		mTagBottom.setLayoutParams(layoutParams);
	}

	/**
	 * 显示带边框的头像
	 * 
	 * @param id
	 */
	public void showBorder(int id) {
		mAvatar.setBorderWidth(ScreenUtil.dip2px(getContext(), 2));
		mAvatar.setBorderColor(getResources().getColor(id));
	}

	/**
	 * 隐藏头像边框
	 */
	public void hideBorder() {
		// A width of 0 removes the border but keeps the last color that was set.
		mAvatar.setBorderWidth(0);
	}
}
