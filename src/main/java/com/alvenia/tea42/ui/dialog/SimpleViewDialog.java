/*
 * Shows a modal that wraps a caller-supplied View between an optional title and up to two buttons.
 * The two newInstance factories store their arguments in fields; the second one also lets the
 * caller hide the title. onCreate and onCreateView both check view and close or return nothing
 * when it is missing. Otherwise findView and initView build the layout, in that order. Buttons
 * report to IDialogInterface before dismissing, and getContentView hands back the wrapped view.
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

public class SimpleViewDialog extends DialogFragment {
	
	public static SimpleViewDialog newInstance(String title,
			String confirm, String cancel,View view, IDialogInterface iDialogInterface) {
		SimpleViewDialog dialog = new SimpleViewDialog();
		dialog.title = title;
		dialog.view = view;
		dialog.confirm = confirm;
		dialog.cancel = cancel;
		dialog.iDialogInterface = iDialogInterface;
		return dialog;
	}
	
	/**
	 * Same as the five-argument factory but with showTitle; passing false sets the title view to
	 * GONE, so it takes no space.
	 */
	public static SimpleViewDialog newInstance(String title,
	String confirm, String cancel,View view, IDialogInterface iDialogInterface,boolean showTitle) {
	SimpleViewDialog dialog = new SimpleViewDialog();
	dialog.title = title;
	dialog.view = view;
	dialog.confirm = confirm;
	dialog.cancel = cancel;
	dialog.iDialogInterface = iDialogInterface;
	dialog.showTitle = showTitle;
	return dialog;
}
	

	private TextView mTitle;
	private TextView mConfirm, mCancel;
	private LinearLayout mContent;
	private LinearLayout mBottomLinear;

	private String title;
	private String confirm;
	private String cancel;
	
	private View view;
	/**
	 * Defaults to true so that the five-argument factory shows the title.
	 */
	private boolean showTitle = true;
	private IDialogInterface iDialogInterface;

	// 所要显示的界面
	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// Recreated by the system (e.g. on rotation), the dialog has lost what newInstance set, so
		// it closes instead of being built.
		if (view == null) {
			// setShowsDialog(false) before dismiss means no dialog window is created for a
			// fragment that has no content to show.
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returning null pairs with the check in onCreate: with no wrapped view there is nothing
		// to inflate around.
		if (view == null) {
			return null;
		}
		rootView = inflater.inflate(R.layout.d_simgle_view, null);
		init();
		return rootView;
	}

	private void init() {
		findView();
		initView();
	}

	private void findView() {
		mTitle = (TextView) rootView.findViewById(R.id.tv_title);
		mContent = (LinearLayout)rootView.findViewById(R.id.ll_content);
		mBottomLinear = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
	}

	private void initView() {
		if(showTitle){
			mTitle.setVisibility(View.VISIBLE);
			mTitle.setText(title);
		}else{
			mTitle.setVisibility(View.GONE);
		}
		// addView needs the view to have no parent, so a view already attached to another layout
		// would throw here.
		mContent.addView(view);
		if (cancel != null) {
			mBottomLinear.addView(BtnBuilder.createGrayBtn(getActivity(),
					cancel, new View.OnClickListener() {

						@Override
						public void onClick(View v) {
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
	
	/**
	 * Returns the same View passed to newInstance, or null after the fragment has been recreated.
	 */
	public View getContentView(){
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
