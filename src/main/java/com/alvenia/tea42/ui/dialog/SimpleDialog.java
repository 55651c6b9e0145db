/*
 * Shows a modal with a title, a text body and up to two buttons, built from the strings set in
 * newInstance. onCreateView inflates the layout, then findView binds the widgets and initView
 * fills them and appends the buttons, so findView must run first. Each button calls back into
 * IDialogInterface, when one is set, and then dismisses the dialog.
 */
package com.alvenia.tea42.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.ui.widget.BtnBuilder;

public class SimpleDialog extends BaseDialog {

	public static SimpleDialog newInstance(String title, String content,
			String confirm, String cancel, IDialogInterface iDialogInterface) {
		// Values go into plain fields rather than fragment arguments, so they are not kept if the
		// system recreates the fragment with its no-argument constructor.
		SimpleDialog dialog = new SimpleDialog();
		dialog.title = title;
		dialog.content = content;
		dialog.confirm = confirm;
		dialog.cancel = cancel;
		dialog.iDialogInterface = iDialogInterface;
		return dialog;
	}

	private TextView mTitle;
	private TextView mContent;
	private LinearLayout mBottomLinear;

	/**
	 * A null confirm or cancel leaves that button out; with both null the dialog has no button at
	 * all.
	 */
	private String title;
	private String content;
	private String confirm;
	private String cancel;

	private IDialogInterface iDialogInterface;

	// 所要显示的界面
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE drops the platform title bar, since the layout has its own title view;
		// theme 0 keeps the default theme.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.d_simgle, null);
		init();
		return rootView;
	}

	private void init() {
		findView();
		initView();
	}

	private void findView() {
		mTitle = (TextView) rootView.findViewById(R.id.tv_title);
		mContent = (TextView) rootView.findViewById(R.id.tv_content);
		mBottomLinear = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
	}

	private void initView() {
		mTitle.setText(title);
		mContent.setText(content);
		// Cancel is added before confirm, so it comes first among the children of ll_bottom.
		if (cancel != null) {
			mBottomLinear.addView(BtnBuilder.createGrayBtn(getActivity(),
					cancel, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The callback runs before dismiss, and the dialog still closes when
							// no callback is set.
							if (iDialogInterface != null)
								iDialogInterface.cancel();
							dismiss();
						}
					}));
		}
		if (confirm != null) {
			mBottomLinear.addView(BtnBuilder.createBlueBtn(getActivity(),
					confirm, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (iDialogInterface != null)
								iDialogInterface.confirm();
							dismiss();
						}
					}));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
