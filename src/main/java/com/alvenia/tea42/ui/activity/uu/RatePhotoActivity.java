/*
 * Shows one user's avatar at a time to be scored, working through a list of not-yet-rated users
 * fetched from the server. loadPhoto picks the guest or user endpoint. Its callback appends
 * results to mAvatarList and may call setupView, which shows the entry at mPosition or the empty
 * text. A score sends a rating request and then shows the next entry. updatePhotoItem advances
 * mPosition and prefetches once five unseen entries remain, excluding the ones already held. For
 * role 2, an action bar button alternates the requested sex, clearing the list and position and
 * flipping the card.
 */
package com.alvenia.tea42.ui.activity.uu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.domain.vo.serverVo.v_1_15.UserAvatarScoreVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.photo.RatePhotoItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.animation.AnimUtil;
import com.alvenia.tea42.util.animation.Rotate3DAnimation;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.api.internal.BaseRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片打分
 * */
public class RatePhotoActivity extends BaseActivity {
    public static final int PAGE_SIZE = 20;
    /**
     * 20 / 4 = 5, the number of unseen entries left that triggers a prefetch.
     */
    public static final int LOAD_SIZE = PAGE_SIZE / 4;
    List<UserAvatarScoreVo> mAvatarList;
    /**
     * Index of the next entry to display. updatePhotoItem increments it right after binding, so
     * while entry 0 is on screen it is already 1.
     */
    int mPosition;
    private RatePhotoItem mItem;
    UUActionBar mActionBar;
    private TextView mEmpty;
    /**
     * Sent as the sex filter and checked by the list callbacks to drop stale responses. It stays 0
     * unless the role is 2.
     */
    int mSex;
    /**
     * Set by a sex toggle and cleared once the flip animation passes its midpoint.
     */
    boolean mSexChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rate);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mAvatarList = new ArrayList<>();
        // 1 男, 2 女
        if (LocalDataHelper.getRole() == 2) {
            mSex = 2;
        }
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mItem = (RatePhotoItem) findViewById(R.id.rpi);
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("照片打分", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        // The button starts with the female icon and a listener that switches to male. The two
        // listeners then keep replacing each other.
        if (LocalDataHelper.getRole() == 2) {
            mActionBar.setRight(mActionBar.getFemale());
            setChooseMaleListener();
        }
    }

    /**
     * A tap resets mAvatarList and mPosition before requesting a fresh first page (null exclusion
     * list). This is why the callback always shows the first result.
     */
    final void setChooseMaleListener() {
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setRight(mActionBar.getMale());
                setChooseFemaleListener();
                mAvatarList.clear();
                mPosition = 0;
                // 1 男, 2 女
                mSex = 1;
                mSexChanged = true;
                showProgress(true);
                loadPhoto(null);
            }
        });
    }

    final void setChooseFemaleListener() {
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setRight(mActionBar.getFemale());
                setChooseMaleListener();
                mAvatarList.clear();
                mPosition = 0;
                // 1 男, 2 女
                mSex = 2;
                mSexChanged = true;
                showProgress(true);
                loadPhoto(null);
            }
        });
    }

    private void loadData() {
        showProgress(true);
        loadPhoto(null);
    }

    /**
     * A null notInList means a first page. A non-null one is a prefetch listing uids already
     * loaded but not yet shown.
     */
    final void loadPhoto(List<Long> notInList) {
        if (LocalDataHelper.isGuest()) {
            listGuestNotRatePhoto(notInList, mSex);
        } else {
            listUserNotRatePhoto(notInList, mSex);
        }
    }

    final void setupView() {
        // The empty text appears when nothing is loaded or every loaded entry has been shown.
        if (EmptyUtil.isEmpty(mAvatarList) || mPosition >= mAvatarList.size()) {
            mItem.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            // mPosition counts entries already shown, so guests get the registration prompt before
            // the 6th, 11th, 16th entry and so on. Confirming opens the phone binding screen.
            if (mPosition > 0 && mPosition % 5 == 0) {
                if (LocalDataHelper.isGuest()) {
                    ShowDialogHelper.showAnyway(
                            SimpleDialog.newInstance("提示",
                                    "注册后更好玩", "完成注册", null,
                                    new IDialogInterface() {
                                        @Override
                                        public void confirm() {
                                            IntentUtil.startBindPhoneActivity(RatePhotoActivity.this);
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }), getSupportFragmentManager());
                }
            }
            mItem.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
            // After a toggle the card runs a flip animation. The new entry is bound once
            // interpolatedTime passes 0.5, and the flag is cleared first so later frames do not
            // bind again. The list is rechecked because it may have changed since the animation
            // started.
            if (mSexChanged) {
                Rotate3DAnimation animation = AnimUtil.getRotate3D();
                animation.setInterpolatedTimeListener(new Rotate3DAnimation.InterpolatedTimeListener() {
                    @Override
                    public void interpolatedTime(float interpolatedTime) {
                        if (mSexChanged) {
                            if (interpolatedTime > 0.5f) {
                                mSexChanged = false;
                                if (!EmptyUtil.isEmpty(mAvatarList) && mAvatarList.size() > mPosition) {
                                    updatePhotoItem();
                                }
                            }
                        }
                    }
                });
                mItem.startAnimation(animation);
            } else {
                updatePhotoItem();
            }
        }
    }

    /**
     * The click handler sends the rating and then calls setupView, which shows the entry at the
     * already advanced mPosition.
     */
    final void updatePhotoItem() {
        mItem.update(mAvatarList.get(mPosition).getShortUserInfo(),
                0,
                new IClick() {
                    @Override
                    public void handleItemClick(Object obj) {
                        RatePhotoVo vo = (RatePhotoVo) obj;
                        ratePhoto(vo);
                        setupView();
                    }
                });
        mPosition++;
        // The check is for equality, so it fires once per list length. With 20 entries, showing
        // index 14 makes mPosition 15, and the uids at 15–19 are excluded from the next request. A
        // first page of five or fewer entries never reaches it.
        if (mAvatarList.size() - mPosition == LOAD_SIZE) {
            List<Long> notInList = new ArrayList<>();
            for (int i=mPosition; i<mAvatarList.size(); ++i) {
                notInList.add(mAvatarList.get(i).getShortUserInfo().getUid());
            }
            loadPhoto(notInList);
        }
    }

    /**
     * vo supplies the rated uid and score. The request result is not inspected here.
     */
    final void ratePhoto(RatePhotoVo vo) {
        if (LocalDataHelper.isGuest()) {
            guestRatePhoto(vo.uid, vo.score);
        } else {
            userRatePhoto(vo.uid, vo.score);
        }
    }

    private void listGuestNotRatePhoto(final List<Long> notInList, final int selectSex) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = GuestAPI.listNotRatedUser(notInList, selectSex);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // A response for a sex other than the current mSex is dropped without hiding the
                // progress, which belongs to the newer request. For example, a request for sex 2
                // that returns after a toggle to 1 is ignored.
                if (selectSex != mSex) {
                    return;
                }
                hideProgress();
                if (resultJson.getStatus()) {
                    List<UserAvatarScoreVo> list = (List<UserAvatarScoreVo>) resultJson.getContent();
                    // A first page is always shown. A prefetch result is only appended, unless the
                    // item is hidden because the viewer ran out, in which case setupView shows the
                    // newly arrived entry.
                    boolean showNext = notInList == null || mItem.getVisibility() != View.VISIBLE;
                    if (!EmptyUtil.isEmpty(list)) {
                        mAvatarList.addAll(list);
                    }
                    if (showNext) {
                        setupView();
                    }
                } else {
                    // On failure the list and position are unchanged and the error is shown.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Same flow as listGuestNotRatePhoto, but against UserAPI for registered users.
     */
    private void listUserNotRatePhoto(final List<Long> notInList, final int selectSex) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.listNotRatedUser(notInList, selectSex);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (selectSex != mSex) {
                    return;
                }
                hideProgress();
                if (resultJson.getStatus()) {
                    List<UserAvatarScoreVo> list = (List<UserAvatarScoreVo>) resultJson.getContent();
                    boolean showNext = notInList == null || mItem.getVisibility() != View.VISIBLE;
                    if (!EmptyUtil.isEmpty(list)) {
                        mAvatarList.addAll(list);
                    }
                    if (showNext) {
                        setupView();
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Guest rating request with no result handling beyond the RestTask base class.
     */
    private void guestRatePhoto(final long userId, final int score) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.rateAvatar(userId, score).post();
            }

        }.exec(App.instance.restExecutor);
    }

    /**
     * Registered-user counterpart of guestRatePhoto.
     */
    private void userRatePhoto(final long userId, final int score) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.rateAvatar(userId, score).post();
            }

        }.exec(App.instance.restExecutor);
    }
}
