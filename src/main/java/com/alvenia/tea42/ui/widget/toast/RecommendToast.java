/*
 * Builds a centered toast whose view is an inflated layout holding a title and a content text. The
 * constructor inflates the layout, caches both text views and installs the layout as the toast
 * view, so setTitle and setContent can be called any time before show.
 */
package com.alvenia.tea42.ui.widget.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

public class RecommendToast extends Toast {

	private LinearLayout mGlobalLinear;
	private TextView mTitle;
	private TextView mContent;

	public RecommendToast(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mGlobalLinear = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.t_recommend_layout, null);
		// Integer division runs before the multiply: a 1080-pixel screen gives 540 * 1.5 = 810,
		// and a 1081-pixel screen also gives 810.
		mGlobalLinear.setMinimumWidth((int) ((ScreenUtil.getScreenWidth(context) / 2) * 1.5));
		
		findView();
		
		setView(mGlobalLinear);
		// Toast accepts only the LENGTH_ constants; the short length is the closest to 1.5 seconds.
		setDuration(LENGTH_SHORT);
		setGravity(Gravity.CENTER, 0, 0);
	}
	
	private void findView() {
		this.mTitle = (TextView) mGlobalLinear.findViewById(R.id.tv_title);
		this.mContent = (TextView) mGlobalLinear.findViewById(R.id.tv_content);
	}
	
	public void setTitle(String title) {
		mTitle.setText(title);
	}
	
	public void setContent(String content) {
		mContent.setText(content);
	}

}
