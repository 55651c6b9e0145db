/*
 * Shows a centered short toast whose only view is a TextView built in code, at least half the
 * screen wide and a quarter of it tall, with 16sp centered text.
 */
package com.alvenia.tea42.ui.widget.toast;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

public class SimpleTextToast extends Toast {

	private TextView mContent;

	public SimpleTextToast(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContent = new TextView(context);
		mContent.setMinWidth(ScreenUtil.getScreenWidth(context) / 2);
		mContent.setMinHeight(ScreenUtil.getScreenHeight(context) / 4);
		mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		mContent.setGravity(Gravity.CENTER);
		mContent.setBackgroundResource(R.drawable.t_simple_bg);
		
		setView(mContent);
		setDuration(Toast.LENGTH_SHORT);
		setGravity(Gravity.CENTER, 0, 0);
	}
	
	public void setContent(String content) {
		// The content is parsed as HTML, so tags render as styling and literal angle brackets must
		// be escaped.
		mContent.setText(Html.fromHtml(content));
	}

}
