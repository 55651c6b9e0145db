/*
 * Shows a full-screen, swipeable pager of images that starts at a given index. Any tap on the
 * background or on a page closes it. The image list and start index sit in static fields written
 * by newInstance, not in arguments. The list is cleared in onDestroy and onDismiss when no
 * configuration change is in progress. The pager adapter gets this fragment as its IClick, which
 * is how a tap on a page reaches handleItemClick.
 */
package com.alvenia.tea42.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.dialog.PhotoPagerAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.List;

public class PhotoDialogFragment extends DialogFragment implements IClick{

	private View rootView;

	/**
	 * Static, so every instance reads the values from the most recent newInstance call. Opening a
	 * second viewer replaces what the first one reads.
	 */
	private static List<ImageVo> imageVoList;
	private static int index;

	private RelativeLayout mGlobal;
	private ViewPager viewPager;

	private PhotoPagerAdapter photoPagerAdapter;

	private boolean changingConfig;

	public static PhotoDialogFragment newInstance(List<ImageVo> imageVoList_t, int index_t){
		imageVoList = imageVoList_t;
		index = index_t;
		return new PhotoDialogFragment();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		if(getDialog() != null){
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			getDialog().getWindow().setBackgroundDrawableResource(R.color.black_t);
		}


		rootView = inflater.inflate(R.layout.f_dialog_photo_layout, container, false);

		init();

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		if(getDialog() != null){
			// Sets the window to the full screen size in onStart, after the dialog window exists,
			// so the pager covers the whole screen.
			int w = ScreenUtil.getScreenWidth(getActivity());
			int h = ScreenUtil.getScreenHeight(getActivity());

			getDialog().getWindow().setLayout(w, h);
		}
	}

	private void init(){
		mGlobal = (RelativeLayout) rootView.findViewById(R.id.rl_global);
		viewPager = (ViewPager) rootView.findViewById(R.id.vp_content);

		mGlobal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismissAllowingStateLoss();
			}
		});

		photoPagerAdapter = new PhotoPagerAdapter(getActivity(), imageVoList, this);
		viewPager.setAdapter(photoPagerAdapter);
		// Scrolls to the requested page with animation. An index outside the list is left for
		// ViewPager to handle.
		viewPager.setCurrentItem(index, true);
	}

	/**
	 * The list is cleared on both dismiss and destroy, unless the activity is being recreated for
	 * a configuration change. index is left as is and is overwritten by the next newInstance.
	 */
	@Override
	public void onDestroy() {
		changingConfig = getActivity() != null && getActivity().isChangingConfigurations();
		if (!changingConfig) {
			imageVoList = null;
		}

		super.onDestroy();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);

		if (!changingConfig) {
			imageVoList = null;
		}
	}

	/**
	 * Called by PhotoPagerAdapter through IClick, so tapping an image closes the viewer just as
	 * tapping the background does.
	 */
	@Override
	public void handleItemClick(Object obj) {
		dismissAllowingStateLoss();
	}

}
