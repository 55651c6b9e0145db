/*
 * Shows one user's photo-rating item in a borderless dialog over a translucent black window
 * background. newInstance stores the user, score and IClick in public fields, and init hands them
 * to RatePhotoItem.update. When a recreated instance lacks the user, onCreate dismisses it and
 * onCreateView returns no view. Tapping either the outer layout or the item closes the dialog.
 */
package com.alvenia.tea42.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.widget.photo.RatePhotoItem;

public class RatePhotoDialog extends DialogFragment {

	private View rootView;

	public ShortUserInfo shortUserInfo;
	public int score;
	public IClick iClick;

	private LinearLayout mGlobal;
	private RatePhotoItem mRatePhotoItem;


	public static RatePhotoDialog newInstance(ShortUserInfo shortUserInfo_t, int score_t, IClick click_t){
		RatePhotoDialog ratePhotoDialog = new RatePhotoDialog();
		ratePhotoDialog.shortUserInfo = shortUserInfo_t;
		ratePhotoDialog.score = score_t;
		ratePhotoDialog.iClick = click_t;

		return ratePhotoDialog;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar);
		// Recreated by the system (e.g. on rotation), the dialog has lost what newInstance set, so
		// it closes instead of being built.
		if (shortUserInfo == null) {
			setShowsDialog(false);
			dismiss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Matches the dismissal in onCreate, so nothing is inflated for a dialog that is already
		// closing.
		if (shortUserInfo == null) {
			return null;
		}

		if(getDialog() != null){
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().setBackgroundDrawableResource(R.color.black_t);
		}

		rootView = inflater.inflate(R.layout.d_photo_rate, container, false);

		init();

		return rootView;
	}

	private void init(){
		mRatePhotoItem = (RatePhotoItem) rootView.findViewById(R.id.rpi);
		mGlobal = (LinearLayout) rootView.findViewById(R.id.ll_global);
		mRatePhotoItem.update(shortUserInfo, score, iClick);

		mGlobal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissAllowingStateLoss();
			}
		});

		// This listener is attached after RatePhotoItem.update, so any click listener the item set
		// on itself is replaced.
		mRatePhotoItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissAllowingStateLoss();
			}
		});
	}

	/**
	 * Callable only after onCreateView has run, because mRatePhotoItem is assigned in init. The
	 * whole item is refreshed with the stored user and click handler, not just the score.
	 */
	public void updateScore(int i){
		score = i;
		mRatePhotoItem.update(shortUserInfo, score, iClick);
	}
}
