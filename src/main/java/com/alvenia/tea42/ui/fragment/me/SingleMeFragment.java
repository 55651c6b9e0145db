/*
 * Shows the current user's or guest's own profile screen: a list with a header holding avatar,
 * score, profile completeness and self-introduction, and an action bar whose right button differs
 * for guests. Local broadcasts registered at start refresh parts of the header or open the photo
 * chooser. A photo flows from showSelectedDialog, which sets mImageType, through the camera or
 * gallery screen and an optional crop back into onActivityResult, then to uploadingPhoto.
 * uploadingPhoto picks one of four presenter uploads. The two photo file fields are shared by
 * these steps and kept across recreation in the saved state.
 */
package com.alvenia.tea42.ui.fragment.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.SingleMeAdapter;
import com.alvenia.tea42.ui.dialog.ListDialog;
import com.alvenia.tea42.ui.dialog.MyScoreDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoHeader;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.FontUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;

import java.io.File;

public class SingleMeFragment extends BaseFragment {

	public SingleMePresenter mPresenter;
	public SingleMeAdapter mSingleMeAdapter;

	public UUActionBar mActionBar;
	public ListView mListView;
	public SingleInfoHeader mHeader;

	public MyScoreDialog mMyScoreDialog;

	// 1: 头像, 2: 添加照片
	public int mImageType;
	/**
	 * Source image: the file the camera writes into, or the file the user picked from the gallery;
	 * it is read when scaling or cropping.
	 */
	public File mPhotoFileOriginal;
	/**
	 * Destination of the scale or crop step; its absolute path is what gets uploaded.
	 */
	public File mPhotoFileSave;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.f_me_single, null);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones read back in onActivityCreated.
		outState.putSerializable("photoFileOriginal", mPhotoFileOriginal);
		outState.putSerializable("photoFileSave", mPhotoFileSave);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The picked or taken photo files outlive a recreation while the camera or crop
		// screen is open.
		if (savedInstanceState != null) {
			mPhotoFileOriginal = (File) savedInstanceState.getSerializable("photoFileOriginal");
			mPhotoFileSave = (File) savedInstanceState.getSerializable("photoFileSave");
		}

		// Created before init because loadData can reach presenter tasks through getInfoTotal.
		mPresenter = new SingleMePresenter(this);

		init();
	}

	public void init() {
		prepare();
		// initView must run before loadData, since setUpView uses mActionBar, mHeader and
		// mSingleMeAdapter.
		initView();
		loadData();
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Each action updates only its own part of the screen; add_photo opens the chooser with
		// the title that selects image type 2.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")) {
			setUpView();
		} else if (intent.getAction().equals("com.alvenia.tea42.action.add_photo")) {
			showSelectedDialog("添加照片");
		} else if (intent.getAction().equals("com.alvenia.tea42.push.avatar_review_success")) {
			mHeader.mAvatarMask.setVisibility(View.GONE);
		} else if (intent.getAction().equals("com.alvenia.tea42.push.avatar_review_fail")) {
			mHeader.mAvatarMask.setVisibility(View.VISIBLE);
			mHeader.mAvatarMask.setImageResource(R.drawable.avatar_review_fail);
		} else if (intent.getAction().equals("com.alvenia.tea42.action.score_money_refresh")) {
			mHeader.mScoreNumber.setText(LocalDataHelper.getScore() + "");
		}
	}

	private void prepare() {
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.avatar_review_success");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.push.avatar_review_fail");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_info_refresh");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.add_photo");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.score_money_refresh");
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		// The header is built in code and added before setAdapter, which older ListView versions
		// require.
		mHeader = new SingleInfoHeader(getActivity());
		mListView.addHeaderView(mHeader);
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
		mActionBar.hideDivider();
		// A null or empty name falls back to the generic title.
		if (LocalDataHelper.getName() == null || LocalDataHelper.getName().equals("")) {
			mActionBar.setTitle("我", 0);
		} else {
			mActionBar.setTitle(LocalDataHelper.getName(), 0);
		}

		mHeader.mHeaderGlobal.setBackgroundColor(getColor(R.color.single_header_bg));
		FontUtil.setRoboto(mHeader.mInfoFinishNumber);
		FontUtil.setRoboto(mHeader.mScoreNumber);

		mSingleMeAdapter = new SingleMeAdapter();
		mListView.setAdapter(mSingleMeAdapter);
	}

	private void loadData() {
		// Guests fetch their totals through the presenter, while registered users render straight
		// from locally cached data.
		if (LocalDataHelper.isGuest()) {
			getInfoTotal();
		} else {
			setUpView();
		}
	}

	private void setUpView() {
		// 更新ActionBar Title
		if (LocalDataHelper.getName() == null || LocalDataHelper.getName().equals("")) {
			mActionBar.setTitle("我", 0);
		} else {
			mActionBar.setTitle(LocalDataHelper.getName(), 0);
		}

		// 更新头像
		if (LocalDataHelper.getAvatar() != null) {
			// A flag other than 0 or 1 hides the mask, and the avatar image loads whatever the
			// flag is.
			if (LocalDataHelper.getAvatar().getApproveFlag() == 0) {
				// 审核中
				mHeader.mAvatarMask.setVisibility(View.VISIBLE);
				mHeader.mAvatarMask.setImageResource(R.drawable.avatar_review_ing);
			} else if (LocalDataHelper.getAvatar().getApproveFlag() == 1) {
				// 审核失败
				mHeader.mAvatarMask.setVisibility(View.VISIBLE);
				mHeader.mAvatarMask.setImageResource(R.drawable.avatar_review_fail);
			} else {
				// 审核通过
				mHeader.mAvatarMask.setVisibility(View.GONE);
			}
			mHeader.mAvatar.updateImage(LocalDataHelper.getAvatar().getMiddle(), true);
		}

		// Registered users get a settings button; guests get a text prompt whose tap logs out
		// through App.instance.
		if (!LocalDataHelper.isGuest()) {
			// 设置Actionbar
			mActionBar.setRight(mActionBar.getSettingSingle());
			mActionBar.setRightListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					IntentUtil.startSettingActivity(getActivity());
				}
			});
		} else {
			mActionBar.setRight(mActionBar.getTextViewByColor("已有帐号？", R.color.blue_1));
			mActionBar.setRightListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					App.instance.logout();
				}
			});
		}

		// 头像
		mHeader.mAvatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showAverageScoreDialog();
			}
		});

		// 考核分
		mHeader.mScoreContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startCreditScoreActivity(getActivity(), LocalDataHelper.getUser());
			}
		});

		// 个人信息完整度
		mHeader.mInfoFinishArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startInfoActivity(getActivity(), LocalDataHelper.getUser());
			}
		});

		// 个人信息完整度Container
		mHeader.mInfoFinishContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startInfoActivity(getActivity(), LocalDataHelper.getUser());
			}
		});

		// 自我介绍
		mHeader.mSelfIntroGlobal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startIntroduceActivity(getActivity(), LocalDataHelper.getUser());
			}
		});

		// 考核分
		mHeader.mScoreNumber.setText(LocalDataHelper.getScore() + "");
		// 个人信息
		mHeader.mInfoFinishNumber.setText(LocalDataHelper.getUser().infoFinishScore + "%");
		// 自我介绍
		if (LocalDataHelper.getUser().selfIntroduce == null || LocalDataHelper.getUser().selfIntroduce.equals("")) {
			mHeader.mSelfIntro.setText("介绍一下自己");
		} else {
			mHeader.mSelfIntro.setText(LocalDataHelper.getUser().selfIntroduce);
		}

		mSingleMeAdapter.update();
	}

	final void showAverageScoreDialog() {
		// The average score request starts as the dialog opens; confirming the dialog leads to the
		// avatar chooser.
		mPresenter.getMyAvgScore();
		mMyScoreDialog = MyScoreDialog.newInstance(new com.alvenia.tea42.interfaces.IDialogInterface() {
			@Override
			public void confirm() {
				showSelectedDialog("修改头像");
			}

			@Override
			public void cancel() {
			}
		});
		ShowDialogHelper.showAnyway(mMyScoreDialog, getChildFragmentManager());
	}

	final void showSelectedDialog(String title) {
		// Only the exact add-photo title gives type 2; any other title, such as the change-avatar
		// one, gives type 1 (avatar).
		if (title.equals("添加照片")) {
			mImageType = 2;
		} else {
			mImageType = 1;
		}

		ShowDialogHelper.showAnyway(
				ListDialog.newInstance(title, new String[] { "打开照相机", "从手机相册获取" }, new ListDialog.ListDialogSelected() {
					@Override
					public void onItemSelected(int position, String item) {
						if (position == 0) {
							getPicByCamera();
						} else if (position == 1) {
							getPicByGallery();
						}
					}
				}), getChildFragmentManager());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, and any other request code falls through the switch
		// unhandled.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// 拍照
			case 10:
				// The camera has already written into mPhotoFileOriginal, which getPicByCamera
				// chose before launch. A fresh save file is made for each result.
				mPhotoFileSave = PhotoUtil.generateSavePhotoFile();
				// Extra photos are scaled and uploaded at once. Avatars go to the crop screen with
				// request 12, whose result returns to this method.
				if (mImageType == 2) {
					PhotoUtil.scaleBitmapPhoto(mPhotoFileOriginal, mPhotoFileSave);
					uploadingPhoto(mPhotoFileSave.getAbsolutePath());
				} else {
					PhotoUtil
							.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
									Uri.fromFile(mPhotoFileSave), 12);
				}
				break;

			// 来自相册的图片
			case 11:
				// The picked file replaces mPhotoFileOriginal. A null path does nothing, while a
				// null uri shows a toast.
				if (data != null) {
					// 获取图片路径
					Uri uri = data.getData();
					if (uri != null) {
						String path = PhotoUtil.getPhotoPath(uri);
						if (path != null) {
							mPhotoFileOriginal = new File(path);
							mPhotoFileSave = PhotoUtil.generateSavePhotoFile();
							if (mImageType == 2) {
								PhotoUtil.scaleBitmapPhoto(mPhotoFileOriginal, mPhotoFileSave);
								uploadingPhoto(mPhotoFileSave.getAbsolutePath());
							} else {
								// 裁剪图片
								PhotoUtil.cropImageUri(this, Uri.fromFile(mPhotoFileOriginal),
										Uri.fromFile(mPhotoFileSave), 12);
							}
						}
					} else {
						Notifier.t("无法获取图片");
					}
				}
				break;

			// 裁剪后
			case 12:
				// The cropped output in mPhotoFileSave is scaled, then uploaded. This relies on
				// the field surviving from case 10 or 11, which is why it is saved in the instance
				// state.
				PhotoUtil.scaleBitmap(mPhotoFileSave.getAbsolutePath());
				uploadingPhoto(mPhotoFileSave.getAbsolutePath());
				break;
			}
		}
	}

	final void getPicByCamera() {
		// A known file is chosen before launch so that case 10 can read the camera's output from
		// it.
		mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
		PhotoUtil.getPicFromCamera(mPhotoFileOriginal, this, 10);
	}

	final void getPicByGallery() {
		// Case 11 overwrites this with the picked file's path once the gallery returns.
		mPhotoFileOriginal = PhotoUtil.generateOriginalPhotoFile();
		PhotoUtil.getPicFromGallery(this, 11);
	}

	private void getInfoTotal() {
		// No request is started while mLoadingStatus is true, so repeated appearances do not stack
		// loads.
		if (!mLoadingStatus) {
			if (LocalDataHelper.isGuest()) {
				mPresenter.guestTotalTask();
			} else {
				mPresenter.userTotalTask();
			}
		}
	}

	private void uploadingPhoto(String path) {
		// The presenter call depends on two things: guest or registered user, and avatar (type 1)
		// or extra photo (any other type).
		Notifier.t("开始上传...");
		if (LocalDataHelper.isGuest()) {
			if (mImageType == 1) {
				mPresenter.uploadGuestAvatar(path);
			} else {
				mPresenter.uploadGuestPhoto(path);
			}
		} else {
			if (mImageType == 1) {
				mPresenter.uploadUserAvatar(path);
			} else {
				mPresenter.uploadUserPhoto(path);
			}
		}
	}

	/**
	 * Starts at 0, so the first appear always refreshes, because the current time minus 0 far
	 * exceeds 60000 ms.
	 */
	public long lastAppearTime;

	@Override
	public void appear(Object params) {
		super.appear(params);
		long ct = System.currentTimeMillis();
		// For example, appearing at t and again at t+30 s gives no refresh, but lastAppearTime
		// moves to t+30 s. The one-minute window restarts at every appearance.
		if (ct - lastAppearTime > 60 * 1000) {
			L.e("刷新检测", "大于一分钟 切换刷新");
			getInfoTotal();
		}
		lastAppearTime = ct;
	}

	@Override
	public void appearRepeat(Object params) {
		super.appearRepeat(params);
		// A repeated appearance always requests a refresh, subject only to the loading guard in
		// getInfoTotal.
		getInfoTotal();
	}
}
