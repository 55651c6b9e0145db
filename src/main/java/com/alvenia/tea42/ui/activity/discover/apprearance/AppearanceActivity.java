/*
 * Shows one avatar at a time from a server list of users the viewer has not yet rated, so the
 * viewer can give each a score. listUserNotRatePhoto appends results to mAvatarList, and setupView
 * renders the entry at mPosition through updatePhotoItem, which then advances mPosition and
 * prefetches more entries when few remain. A score click sends the rating in the background and
 * moves straight on to the next avatar. Returned rewards are summed into mRewardResultVo and shown
 * as a toast in finish. For role 2, the action bar toggle switches the sex filter, clears the
 * queue and reloads it with a 3D flip.
 */
package com.alvenia.tea42.ui.activity.discover.apprearance;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_15.UserAvatarScoreVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.photo.RatePhotoItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.GuideHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.animation.AnimUtil;
import com.alvenia.tea42.util.animation.Rotate3DAnimation;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜值评分
 */
public class AppearanceActivity extends BaseActivity {

    /**
     * Used twice: a prefetch starts when exactly this many entries remain unshown, and guests get
     * a registration prompt whenever mPosition is a positive multiple of it.
     */
    public static final int LOAD_SIZE = 5; //正在加载时距离数据末尾长度
    public static final int PAGE_SIZE = 20; //每页数据的数据大小

    // views
    private UUActionBar mActionBar;
    private TextView mEmpty;
    private RatePhotoItem mItem;
    // data
    private List<UserAvatarScoreVo> mAvatarList;
    /**
     * Index of the next avatar to show, so it sits one past the avatar currently displayed.
     */
    private int mPosition;
    /**
     * Running totals of rewards from every successful rating in this screen's lifetime, starting
     * from a freshly constructed value.
     */
    private RewardResultVo mRewardResultVo;
    /**
     * Sex filter sent with each list request. It stays 0 unless the role is 2, starts at 2 for
     * that role, and the toggle flips it between 1 and 2. It is also compared in onPostExecute to
     * drop stale replies.
     */
    private int mSex;
    /**
     * Set by the toggle so that the next setupView plays the flip animation. It is cleared halfway
     * through the turn.
     */
    private boolean mSexChanged;

    // ======================== Init ===================================================================================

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
        // Role 2 starts on sex 2, matching the female icon that initView puts on the action bar.
        if (LocalDataHelper.getRole() == 2) {
            mSex = 2;
        }
        mRewardResultVo = new RewardResultVo();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mItem = (RatePhotoItem) findViewById(R.id.rpi);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("颜值", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        if (LocalDataHelper.getRole() == 2) {
            mActionBar.setRight(mActionBar.getFemale());
            setChooseMaleListener();
        }
    }

    private void setChooseMaleListener() {
        // Each listener installs the other, so the right button works as a toggle. Clearing the
        // list and resetting mPosition before a refresh load makes the reply replace the old
        // queue.
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setRight(mActionBar.getMale());
                setChooseFemaleListener();

                mAvatarList.clear();
                mPosition = 0;
                mSex = 1;
                mSexChanged = true;
                showProgress(true);
                loadPhoto(null, true);
            }
        });
    }

    private void setChooseFemaleListener() {
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionBar.setRight(mActionBar.getFemale());
                setChooseMaleListener();

                mAvatarList.clear();
                mPosition = 0;
                mSex = 2;
                mSexChanged = true;
                showProgress(true);
                loadPhoto(null, true);
            }
        });
    }

    private void loadData() {
        showProgress(true);
        loadPhoto(null, true);
        mActionBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideHelper.checkFirstInRateAvatar(mActionBar);
            }
        }, 500);
    }

    private void loadPhoto(List<Long> notInIdList, boolean refresh) {
        listUserNotRatePhoto(notInIdList, mSex, refresh);
    }

    private void setupView() {
        // An empty or fully consumed queue shows the empty text instead of the card.
        if (EmptyUtil.isEmpty(mAvatarList) || mPosition >= mAvatarList.size()) {
            mItem.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            // For example, a guest sees the dialog before the 6th, 11th and 16th avatars, when
            // mPosition is 5, 10 or 15. The card is still shown behind it.
            if (mPosition > 0 && mPosition % LOAD_SIZE == 0 && LocalDataHelper.isGuest()) {
                DialogFragment dialogFragment = SimpleDialog.newInstance("提示", "注册后更好玩", "完成注册", null,
                        new IDialogInterface() {
                            @Override
                            public void confirm() {
                                IntentUtil.startBindPhoneActivity(AppearanceActivity.this);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                ShowDialogHelper.showAnyway(dialogFragment, getSupportFragmentManager());
            }
            mItem.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);

            if (mSexChanged) {
                Rotate3DAnimation animation = AnimUtil.getRotate3D();
                animation.setInterpolatedTimeListener(new Rotate3DAnimation.InterpolatedTimeListener() {
                    @Override
                    public void interpolatedTime(float interpolatedTime) {
                        // Past 0.5 the card has turned halfway, so the photo is swapped then. The
                        // bounds are checked again because the list can change while the animation
                        // runs.
                        if (mSexChanged && interpolatedTime > 0.5f) {
                            mSexChanged = false;
                            if (!EmptyUtil.isEmpty(mAvatarList) && mAvatarList.size() > mPosition) {
                                updatePhotoItem();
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

    private void updatePhotoItem() {
        // A RatePhotoVo click submits the score and calls setupView at once to show the next
        // avatar, without waiting for the server. A ShortUserInfo click opens that user's profile
        // instead.
        mItem.update(mAvatarList.get(mPosition).getShortUserInfo(), 0, new IClick() {
            @Override
            public void handleItemClick(Object changeItem) {
                if (changeItem instanceof RatePhotoVo) {
                    RatePhotoVo photoVo = (RatePhotoVo) changeItem;
                    ratePhoto(photoVo);
                    setupView();
                } else if (changeItem instanceof ShortUserInfo) {
                    ShortUserInfo userVo = (ShortUserInfo) changeItem;
                    UserActivity.launch(AppearanceActivity.this, UserVoHelper.getUser(userVo));
                }
            }
        });
        mPosition++;

        // For example, with 20 entries, showing index 14 leaves mPosition at 15, and 20 - 15 = 5
        // triggers a fetch. The uids of entries 15 to 19 are excluded so they are not returned
        // again. Because the test uses ==, it fires once per list length.
        if (mAvatarList.size() - mPosition == LOAD_SIZE) {
            List<Long> notInIdList = new ArrayList<>();
            for (int i = mPosition; i < mAvatarList.size(); i++) {
                notInIdList.add(mAvatarList.get(i).getShortUserInfo().getUid());
            }
            loadPhoto(notInIdList, false);
        }
    }

    private void ratePhoto(RatePhotoVo rpVo) {
        userRatePhoto(rpVo.uid, rpVo.score);
    }

    // ====================== Model ================================================================================

    /**
     * 获取用户未进行颜值评分的列表
     */
    private void listUserNotRatePhoto(final List<Long> notInIdList, final int selectSex, final boolean refresh) {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.listNotRatedUser(notInIdList, selectSex);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // A reply for a sex that is no longer selected is discarded before the progress is
                // hidden, so an answer from before a toggle cannot mix into the new queue.
                if (selectSex != mSex) {
                    return;
                }
                hideProgress();
                if (result.getStatus()) {
                    List<UserAvatarScoreVo> userAvatarScoreVoList = (List<UserAvatarScoreVo>) result.getContent();
                    if (!EmptyUtil.isEmpty(userAvatarScoreVoList)) {
                        mAvatarList.addAll(userAvatarScoreVoList);
                    }
                    // A prefetch (refresh false) only appends its entries. It re-renders only if
                    // the viewer already ran out and the empty text is showing, which lets viewing
                    // resume where it stopped.
                    if (refresh || mEmpty.getVisibility() == View.VISIBLE) {
                        setupView();
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 颜值评分
     */
    private void userRatePhoto(final long uid, final int score) {
        // The card has already advanced before this runs. A failed status changes nothing, so only
        // successful ratings add to the totals.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.rateAvatar(uid, score);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                if (result.getStatus()) {
                    RewardResultVo rewardResultVo = (RewardResultVo) result.getContent();
                    // Each of the three reward fields is added separately onto the running totals.
                    mRewardResultVo.setLoveValue(mRewardResultVo.getLoveValue() + rewardResultVo.getLoveValue());
                    mRewardResultVo.setVirtualMoney(mRewardResultVo.getVirtualMoney() + rewardResultVo.getVirtualMoney());
                    mRewardResultVo.setVirtualScore(mRewardResultVo.getVirtualScore() + rewardResultVo.getVirtualScore());
                }
            }
        }.exec(App.instance.restExecutor);
    }

    // ======================== Others ===================================================================================

    @Override
    public void finish() {
        super.finish();
        // The totals are shown as the screen closes, including zeros when nothing was rated.
        if (mRewardResultVo != null) {
            ToastHelper.showScore(App.instance, mRewardResultVo.getVirtualScore(), mRewardResultVo.getLoveValue(),
                    mRewardResultVo.getVirtualMoney());
        }
    }
}
