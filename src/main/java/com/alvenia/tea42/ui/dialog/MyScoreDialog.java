/*
 * Shows a score with a fixed heading and two buttons. The gray button reports cancel and the blue
 * button reports confirm to the IDialogInterface given to newInstance; each then dismisses. The
 * score may be supplied through update at any time, even before the view exists.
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

public class MyScoreDialog extends BaseDialog {

	private View rootView;

	private TextView mScore;
	private TextView mTitle;
	private LinearLayout mBottomLinear;

	private IDialogInterface iDialogInterface;
	// A score that arrives before onCreateView is kept here and shown by init().
	private Integer mPendingScore;

	public static MyScoreDialog newInstance(IDialogInterface iDialogInterface){
		MyScoreDialog dialog = new MyScoreDialog();
		dialog.iDialogInterface = iDialogInterface;
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.d_my_score, null);

		init();

		return rootView;
	}

	private void init(){
		mScore = (TextView) rootView.findViewById(R.id.tv_score);
		mTitle = (TextView) rootView.findViewById(R.id.tv_title);
		mBottomLinear = (LinearLayout) rootView.findViewById(R.id.ll_bottom);

		// The gray button is added before the blue one, so it appears first in ll_bottom. The
		// callback runs before dismiss in both buttons.
		mBottomLinear.addView(BtnBuilder.createGrayBtn(getActivity(), "知道了", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(iDialogInterface != null){
					iDialogInterface.cancel();
				}

				dismiss();
			}
		}));

		mBottomLinear.addView(BtnBuilder.createBlueBtn(getActivity(), "更换照片", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(iDialogInterface != null){
					iDialogInterface.confirm();
				}

				dismiss();
			}
		}));

		// Replays a score that update received before the views existed. Without one, the score
		// and title views keep their layout defaults.
		if(mPendingScore != null){
			update(mPendingScore);
		}
	}

	/**
	 * Before onCreateView the text views are null, so the score is kept until init() runs. The score
	 * is shown as its decimal text, for example 87 becomes "87".
	 */
	public void update(int score){
		if(mScore == null){
			mPendingScore = score;
			return;
		}
		// The heading is set only together with the score, so it stays at its layout default until
		// the first update.
		mScore.setText(""+score);
		mTitle.setText("颜值综合得分");
	}
}
