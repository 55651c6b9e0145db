/*
 * Builds a centered short toast from an inflated layout with a tag image, a content text and a tip
 * text; the constructor wires the views once and callers fill them through the setters.
 */
package com.alvenia.tea42.ui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

public class ScoreToast extends Toast {

	private LinearLayout mGlobalLinear;
	private ImageView mTag;
	private TextView mContent;
	private TextView mTip;

	public ScoreToast(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mGlobalLinear = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.t_score_layout, null);
		// Same width rule as the other inflated toast: half the screen width by integer division,
		// times 1.5, truncated to int.
		mGlobalLinear.setMinimumWidth((int) ((ScreenUtil.getScreenWidth(context) / 2) * 1.5));
		findView();
		
		setView(mGlobalLinear);
		setDuration(Toast.LENGTH_SHORT);
		setGravity(Gravity.CENTER, 0, 0);
	}

	private void findView() {
		this.mTag = (ImageView) mGlobalLinear.findViewById(R.id.iv_tag);
		this.mContent = (TextView) mGlobalLinear.findViewById(R.id.tv_content);
		this.mTip = (TextView) mGlobalLinear.findViewById(R.id.tv_tip);
	}
	
	/**
	 * Takes a drawable resource id, since it goes to setImageResource.
	 */
	public void setTag(int tagRes) {
		this.mTag.setImageResource(tagRes);
	}

	public void setContent(String content) {
		this.mContent.setText(content);
	}
	
	/**
	 * Takes a color value, not a color resource id, since it goes straight to setTextColor.
	 */
	public void setContentColor(int color) {
		this.mContent.setTextColor(color);
	}

	/**
	 * Only this setter touches the tip's visibility, so once a tip is set it stays visible on this
	 * instance.
	 */
	public void setTip(String tip) {
		this.mTip.setText(tip);
		mTip.setVisibility(View.VISIBLE);
	}
}
