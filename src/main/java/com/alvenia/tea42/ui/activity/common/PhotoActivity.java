/*
 * Shows a swipeable pager of one user's photos passed in through intent extras, with an action bar
 * whose title tracks the current page as index over total. setUpView chooses between the pager and
 * an empty message. It also sets the right-hand action: delete when the viewed user is the
 * signed-in user, or a request for more photos for role 1 users. A delete is confirmed in a dialog
 * and posted to the guest or user API. On success the photo is removed from the local list and
 * from the cached signed-in user's list, and setUpView runs again. The adapter reports every page
 * as changed, so each refresh rebuilds all pages from mPhotoPathList.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.photo.PhotoViewItem;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoViewAttacher;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoActivity extends BaseActivity {
    /**
     * Index of the photo to open first, from the "position" extra, with 0 as the default.
     */
    public int mPosition;
    /**
     * Shared by the adapter, the title and deletion; deletions edit this list in place.
     */
    public ArrayList<UserPhoto> mPhotoPathList;
    /**
     * User whose photos are shown; when null, no right-hand action is set.
     */
    public User mUser;

    private UUActionBar mActionBar;
    private ViewPager mViewPager;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, so older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getColorUU(R.color.black_t));
        }

        setContentView(R.layout.a_photo);

        init();
    }

    private void init() {
        prepare();

        initView();

        setUpView();

        // setUpView ran while the pager was at page 0, so the first title reads 1/N. Moving to
        // mPosition here fires onPageSelected, which rewrites the title for that page.
        if (mPhotoPathList != null && mPhotoPathList.size() > 0) {
            mViewPager.setCurrentItem(mPosition);
        }
    }

    private void prepare() {
        mPosition = getIntent().getIntExtra("position", 0);
        mPhotoPathList = (ArrayList<UserPhoto>) getIntent().getSerializableExtra("photo_list");
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ActionBarHelper.initTransparentMode(mActionBar, true);
        mActionBar.hideDivider();
        mActionBar.setLeftListener(new FinishListener(this));

        mViewPager.setAdapter(new PhotoAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages are counted from zero and the title from one, e.g. page 2 of 5 photos
                // reads 3/5.
                mActionBar.setTitle(position + 1 + "/" + mPhotoPathList.size(), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setUpView() {
        if (!EmptyUtil.isEmpty(mPhotoPathList)) {
            mViewPager.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            // Clamps the current index because after a deletion the pager may still point past the
            // shorter list. For example, at index 2 of a three-photo list that drops to two
            // photos, the title reads 2/2.
            mActionBar.setTitle(Math.min(mViewPager.getCurrentItem(), mPhotoPathList.size() - 1) + 1 + "/" + mPhotoPathList.size(), 0);

            if (mUser != null) {
                // Comparing against LocalDataHelper.getUid decides ownership, so only the
                // signed-in user's own photos get a delete action.
                if (mUser.uid == LocalDataHelper.getUid()) {
                    mActionBar.setRight(mActionBar.getTextViewByColor("删除", R.color.white));
                    mActionBar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deletePhoto();
                        }
                    });
                } else {
                    // For other users the request button appears only for role 1 with fewer than
                    // 10 photos, e.g. 9 photos shows it and 10 hides it.
                    if (mPhotoPathList.size() < 10 && mUser.role == 1){
                        mActionBar.setRight(mActionBar.getTextViewByColor("请求更多", R.color.white));
                        mActionBar.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showReward();
                                requestMoreTask(mUser.uid);
                            }
                        });
                    }
                }
            }
        } else {
            mActionBar.setTitle("", 0);

            mEmpty.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.GONE);

            if (mUser != null) {
                if (mUser.uid == LocalDataHelper.getUid()) {
                    // When the owner deletes their last photo, the delete action is cleared so it
                    // cannot target an empty list.
                    mActionBar.setRight(null);
                    mActionBar.setRightListener(null);
                } else if (mUser.role == 1) {
                    mActionBar.setRight(mActionBar.getTextViewByColor("请求更多", R.color.white));

                    mActionBar.setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showReward();
                            requestMoreTask(mUser.uid);
                        }
                    });
                }
            }

        }

        // Forces the pager to redraw; together with POSITION_NONE this drops the pages of deleted
        // photos.
        mViewPager.getAdapter().notifyDataSetChanged();

    }

    /**
     * Shows a reward dialog naming a linking user taken from pathAllVo, and shows nothing when
     * pathAllVo is null. The first super entry is used when that list is non-empty. Otherwise the
     * first short entry whose uid is neither the viewed user's nor the signed-in user's is used,
     * and no match means no dialog.
     */
    private void showReward() {
        if (mUser.pathAllVo != null) {
            List<SuperMMShortInfo> superMMShortInfoList = mUser.pathAllVo.getSuperMMShortInfoList();
            if (EmptyUtil.isEmpty(superMMShortInfoList)) {
                List<ShortUserInfo> shortUserInfoList = mUser.pathAllVo.getShortUserInfoList();
                for (ShortUserInfo shortUserInfo : shortUserInfoList) {
                    if (shortUserInfo.getUid() != mUser.uid && shortUserInfo.getUid() != LocalDataHelper.getUid()) {
                        DialogHelper.showRewardDialog(this, getSupportFragmentManager(), shortUserInfo.getName() + "我给你牵线的\n这个姑娘还满意不", mUser);
                        break;
                    }
                }
            } else {
                DialogHelper.showRewardDialog(this, getSupportFragmentManager(), superMMShortInfoList.get(0).getName() + "我给你牵线的\n这个姑娘还满意不", mUser);
            }
        }
    }

    private void deletePhoto() {
        SimpleDialog simpleDialog = SimpleDialog.newInstance("删除照片", "确定删除此照片？", "确定", "取消", new IDialogInterface() {
            @Override
            public void confirm() {
                // Reads the current page when the user confirms, so the deleted photo is the one
                // visible at that moment.
                int position = mViewPager.getCurrentItem();
                int pid = mPhotoPathList.get(position).getPid();

                // Guests and signed-in users delete through different APIs with the same pid.
                if (LocalDataHelper.isGuest()) {
                    deleteGuestPhotoTask(pid);
                } else {
                    deleteUserPhotoTask(pid);
                }
            }

            @Override
            public void cancel() {
            }
        });

        simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
    }

    /**
     * Hides or shows the action bar with a slide animation; each photo tap calls it.
     */
    private void toggleActionBar(){
        if (mActionBar.getVisibility() == View.VISIBLE) {
            mActionBar.setVisibility(View.GONE);
            mActionBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_top));
        }else {
            mActionBar.setVisibility(View.VISIBLE);
            mActionBar.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_from_top));
        }
    }

    private void requestMoreTask(final long uid) {
        // Registered in mRestTaskList from BaseActivity. Progress is shown before the post and
        // hidden when the result arrives.
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.ask4MorePic(uid);

                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // Success only shows a toast; the photo list is not reloaded here.
                if (resultJson.getStatus()) {
                    Notifier.t("请求照片成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    private void deleteGuestPhotoTask(final int pid) {
        new RestTask<ResultJson>(mRestTaskList) {
            private int sPid;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // params[0] is the pid passed to exec, kept for the success branch.
                sPid = (Integer) params[0];
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = GuestAPI.deletePhoto(pid);

                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    // Removes the photo from this screen's list and from the cached signed-in
                    // user's list, rebuilds the view, then broadcasts a refresh action for other
                    // screens.
                    deleteByPid(mPhotoPathList, sPid);
                    deleteByPid(LocalDataHelper.getUser().userPhotoList, sPid);
                    setUpView();

                    LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor, pid);
    }

    /**
     * Same flow as deleteGuestPhotoTask, but through UserAPI for sessions that are not guest
     * sessions.
     */
    private void deleteUserPhotoTask(final int pid) {
        new RestTask<ResultJson>(mRestTaskList) {
            private int sPid;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                sPid = (Integer) params[0];
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.deletePhoto(pid);

                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    deleteByPid(mPhotoPathList, sPid);
                    deleteByPid(LocalDataHelper.getUser().userPhotoList, sPid);
                    setUpView();

                    LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor, pid);
    }

    /**
     * Removes only the first photo whose pid matches, using the iterator so removal during
     * traversal is allowed; a pid that isn't found leaves the list unchanged. Synchronized on the
     * activity.
     */
    private synchronized void deleteByPid(List<UserPhoto> userPhotoList, int pid) {
        Iterator<UserPhoto> iterator = userPhotoList.iterator();
        while (iterator.hasNext()) {
            UserPhoto userPhoto = iterator.next();
            if (userPhoto.getPid() == pid) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Each page is a new PhotoViewItem showing the big image of the photo at its position.
     */
    class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list counts as no pages, so the pager can be attached before any photos
            // exist.
            return mPhotoPathList == null ? 0 : mPhotoPathList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoViewItem photoViewItem = new PhotoViewItem(container.getContext());
            photoViewItem.setFitsSystemWindows(true);
            // A tap on any photo toggles the action bar.
            photoViewItem.setOnTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    toggleActionBar();
                }
            });
            photoViewItem.update(mPhotoPathList.get(position).getimageVo().getBig());
            container.addView(photoViewItem);

            return photoViewItem;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes notifyDataSetChanged destroy and recreate all
            // pages, so page indices stay aligned with the list after a removal.
            return POSITION_NONE;
        }
    }
}
