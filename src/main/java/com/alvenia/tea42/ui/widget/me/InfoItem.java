/*
 * Abstract base for rows on the profile screen. It inflates a shared layout with a name, a value
 * and three optional extras: a tip, an approve icon and an arrow. Subclasses implement the
 * ItemInterface methods and fill the views through the protected references.
 */
package com.alvenia.tea42.ui.widget.me;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public abstract class InfoItem extends RelativeLayout implements ItemInterface {

	protected RelativeLayout mGlobal;
	protected TextView mName;
	protected TextView mValue;
	protected TextView mTip;
	protected ImageView mApprove;
	protected ImageView mArrow;

	public InfoItem(Context context) {
		this(context, null);
	}

	public InfoItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.w_info_item, this);

		mGlobal = (RelativeLayout) findViewById(R.id.rl_global);
		mName = (TextView) findViewById(R.id.tv_name);
		mValue = (TextView) findViewById(R.id.tv_value);
		mTip = (TextView) findViewById(R.id.tv_tip);
		mApprove = (ImageView) findViewById(R.id.iv_approve);
		mArrow = (ImageView) findViewById(R.id.iv_arrow);

		// The extras start hidden, so a subclass shows only the ones it makes visible.
		mTip.setVisibility(GONE);
		mApprove.setVisibility(GONE);
		mArrow.setVisibility(GONE);
	}

}
