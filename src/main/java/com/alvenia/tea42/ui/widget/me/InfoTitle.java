/*
 * Abstract base for section headers on the profile screen. The constructor inflates a layout
 * holding a title, an edit icon and an edit label, and subclasses set these protected views and
 * implement ItemInterface. Unlike InfoItem, it hides none of its views.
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

public abstract class InfoTitle extends RelativeLayout implements ItemInterface {
	protected TextView mTitle;
	protected ImageView mEdit;
	protected TextView mEditText;

	public InfoTitle(Context context) {
		this(context, null);
	}

	public InfoTitle(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(context).inflate(R.layout.w_info_title, this);

		mTitle = (TextView) findViewById(R.id.tv_title);
		mEdit = (ImageView) findViewById(R.id.iv_edit);
		mEditText = (TextView) findViewById(R.id.tv_edit);

	}

}
