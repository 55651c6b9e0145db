/*
 * Renders one square grid cell holding a guest's photo, with a name-and-details overlay that
 * tapping the photo slides in or out. The cell size is fixed once at construction from the screen
 * width, so all cells in a row share one size. Each update hides the overlay, loads the
 * middle-size image, fills the name and a space-joined summary, and attaches the toggle listener.
 * The overlay's visibility is the only state kept between taps, and reset puts it back to hidden
 * so a recycled cell never starts open.
 */
package com.alvenia.tea42.ui.widget.beside.guest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v1_10.GuestBestPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class BesideGuestItem extends FrameLayout implements ItemInterface {
	private ImageView      mAvatar;
	private LinearLayout   mInfoContainer;
	private TextView       mName;
	private TextView       mInfo;
	
	public BesideGuestItem(Context context) {
		this(context, null);
	}

	public BesideGuestItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_beside_guest_item, this);
		// A third of the screen width less 10dp, with integer division: a 1080px screen where 10dp
		// is 30px gives (1080 - 30) / 3 = 350px per side.
		int w = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 10)) / 3;
		// New AbsListView params are created only when the view has none yet; either way both
		// sides are then forced to w, so the cell stays square.
		AbsListView.LayoutParams params = (AbsListView.LayoutParams) this.getLayoutParams();
		if (null == params) {
			params = new AbsListView.LayoutParams(w, w);
		}
		params.height = w;
		params.width = w;
		this.setLayoutParams(params);
		
		mAvatar = (ImageView) findViewById(R.id.iv_avatar);
		mInfoContainer = (LinearLayout) findViewById(R.id.ll_info_container);
		mName = (TextView) findViewById(R.id.tv_name);
		mInfo = (TextView) findViewById(R.id.tv_info);
	}

	@Override
	public void update(Object obj, int position) {
		// Reset comes first so an overlay left open by the item this view showed before is closed
		// again.
		reset();
		
		GuestBestPhoto guestBestPhoto = (GuestBestPhoto) obj;
		
		ImageLoaderHelper.displayNormal(guestBestPhoto.getImageVo().getMiddle(), mAvatar);
		
		updateInfo(guestBestPhoto);
		
		mAvatar.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any slide still running is stopped, so a quick second tap starts its own
				// animation from a clean state.
				mInfoContainer.clearAnimation();
				if (mInfoContainer.getVisibility() == View.VISIBLE) {
					mInfoContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_from_top));
					mInfoContainer.setVisibility(View.GONE);
				} else {
					mInfoContainer.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_from_bottom));
					mInfoContainer.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void updateInfo(GuestBestPhoto guestBestPhoto) {
		mName.setText(guestBestPhoto.getName());
		mInfo.setText(getShortInfoString(guestBestPhoto));
	}

	/**
	 * Empty parts still keep their separating spaces: age 25, no constellation, height 0 and a 未填写
	 * province give "25岁" followed by three spaces. A height of 0 is treated like a missing one.
	 */
	private String getShortInfoString(GuestBestPhoto guestBestPhoto) {
		String age = "";
		String xingzuo = "";
		String height = "";
		String palce = "";
		
		Integer ageInt = guestBestPhoto.getAge();
		Integer constellation = guestBestPhoto.getConstellation();
		Integer heightInt = guestBestPhoto.getHeight();
		Integer liveProvince = guestBestPhoto.getLiveProvince();
		
		if (ageInt != null) {
			age = ageInt + "岁";
		}
		
		if (constellation != null) {
			xingzuo = UserInfoUtil.getLabel(4, constellation);
		}
		if (heightInt != null) {
			height = heightInt + "cm";
			if (heightInt == 0) {
				height = "";
			}
		}
		if (liveProvince != null) {
			palce = UserInfoUtil.getLabel(15, liveProvince);
			if (palce.equals("未填写")) {
				palce = "";
			}
		}
		return age + " " + xingzuo + " " + height + " " + palce;
	}

	
	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		mInfoContainer.clearAnimation();
		mInfoContainer.setVisibility(View.GONE);
	}

}
