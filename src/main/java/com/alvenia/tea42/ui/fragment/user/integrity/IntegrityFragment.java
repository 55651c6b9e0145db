/*
 * Shows one of two score views for a user, chosen by the type that getInstance() stores in the
 * arguments. For TYPE_INTEGRITY it draws a five-axis polygon chart; for TYPE_KIND it draws a wave
 * view that fills in proportion to a love score. onActivityCreated() runs init(), which reads the
 * arguments in prepare() and then binds and sizes the views and builds the two bottom buttons in
 * initView(). init() then replays any detail that update() received earlier. update() can be
 * called at any time, but until mTipText is bound it only stores the detail in mPendingScoreVo.
 */
package com.alvenia.tea42.ui.fragment.user.integrity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbetro.common.view.RegularPolygonView;
import com.zalbetro.common.view.WaveView;
import com.zalbetro.common.view.model.RegularPolygonModel;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserScoreDetailVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.activity.user.IntegrityRankActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.ScreenUtil;

public class IntegrityFragment extends BaseFragment {
    /**
     * These values for the "type" argument differ from IntegrityRankFragment's constants of the
     * same names, which is why EnterRankListener is given those constants instead.
     */
    public static final int TYPE_INTEGRITY = 0;
    public static final int TYPE_KIND = 1;

    public RegularPolygonView mRegularPolygonView;
    public RelativeLayout mWaveContainer;
    public WaveView mWaveView;
    public ImageView mLoveFrame;
    public TextView mTipText;
    public LinearLayout mBottom;

    /**
     * prepare() sets this to a placeholder with all-zero values, and update() replaces it with one
     * holding the five shares and the score. It is only built for TYPE_INTEGRITY; for TYPE_KIND it
     * stays null.
     */
    public RegularPolygonModel mIntegrityViewModel;
    // A detail that arrives before the views are bound is kept here and shown by init().
    private UserScoreDetailVo mPendingScoreVo;

    public int mType;
    public User mUser;

    /**
     * The type and the Serializable user go into the arguments bundle, which the framework
     * restores along with the fragment, so prepare() reads them from there rather than from
     * fields.
     */
    public static IntegrityFragment getInstance(int type,User user) {
        IntegrityFragment f = new IntegrityFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putSerializable(User.class.getName(),user);
        f.setArguments(b);
        return f;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_integrity, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * The order matters: prepare() sets mType and the model that initView() reads, and the pending
     * detail can only be applied once initView() has bound mTipText and the other views.
     */
    private void init() {
        prepare();

        initView();

        if (mPendingScoreVo != null) {
            update(mPendingScoreVo);
        }
    }

    private void prepare() {
        mType = getArguments().getInt("type");
        mUser = (User) getArguments().getSerializable(User.class.getName());

        if (mType == TYPE_INTEGRITY) {
            mIntegrityViewModel = new RegularPolygonModel(5, new String[]{"资料完整", "亲友团", "机构认证", "好友认证", "账号绑定"}, new float[]{0, 0, 0, 0, 0}, 10f, 0);
        } else if (mType == TYPE_KIND) {


        }
    }

    private void initView() {
        mRegularPolygonView = (RegularPolygonView) findViewById(R.id.regular_polygon);
        mWaveContainer = (RelativeLayout) findViewById(R.id.rl_wave_container);
        mWaveView = (WaveView) findViewById(R.id.wave);
        mLoveFrame = (ImageView) findViewById(R.id.iv_love_frame);
        mTipText = (TextView) findViewById(R.id.tv_tip);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);

        // Makes the wave container a square as wide as the screen, for example 1080 x 1080 on a
        // screen 1080 pixels wide. If no params were set yet, a fresh MATCH_PARENT params object
        // is used.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWaveContainer.getLayoutParams();
        if (lp == null) {
            lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        lp.height = ScreenUtil.getScreenWidth(getActivity());
        mWaveContainer.setLayoutParams(lp);

        // This is posted so it runs after the frame has been laid out; read earlier, getWidth()
        // and getHeight() would still return 0. The wave view is then made exactly the frame's
        // size.
        mWaveView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mWaveView.getLayoutParams();
                lp.width = mLoveFrame.getWidth();
                lp.height = mLoveFrame.getHeight();
                mWaveView.setLayoutParams(lp);
            }
        });

        // Same deferral for the polygon view, which is made the frame's size plus its internal
        // padding on each side: a 600-pixel frame with a padding of 40 gives 680.
        mRegularPolygonView.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRegularPolygonView.getLayoutParams();
                lp.width = mLoveFrame.getWidth() + mRegularPolygonView.getInternalPadding() * 2;
                lp.height = mLoveFrame.getHeight() + mRegularPolygonView.getInternalPadding() * 2;
                mRegularPolygonView.setLayoutParams(lp);
            }
        });


        // The bottom bar is cleared first so that a second call does not add the two buttons
        // again.
        mBottom.removeAllViews();

        if (mType == TYPE_INTEGRITY) {
            // 信息完善度
            mRegularPolygonView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
            mWaveContainer.setVisibility(View.INVISIBLE);
            mRegularPolygonView.update(mIntegrityViewModel, true);

            mTipText.setBackgroundResource(R.drawable.integrity_tip_back);
            // The ranking screen receives IntegrityRankFragment.TYPE_INTEGRITY (1), not this
            // class's TYPE_INTEGRITY (0).
            mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "查看排行榜", new EnterRankListener(IntegrityRankFragment.TYPE_INTEGRITY)));
            mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "如何提高诚信", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskActivity.launch(getActivity(), TaskActivity.TYPE_INTEGRITY);
                }
            }));
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_from_bottom));

        } else if (mType == TYPE_KIND) {
            // 爱心度
            mRegularPolygonView.setVisibility(View.INVISIBLE);
            mWaveContainer.setVisibility(View.VISIBLE);

            mTipText.setBackgroundResource(R.drawable.love_tip_back);
            mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "查看排行榜", new EnterRankListener(IntegrityRankFragment.TYPE_KIND)));
            mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "如何奉献爱心", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskActivity.launch(getActivity(), TaskActivity.TYPE_KIND);
                }
            }));
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_from_bottom));
        }
    }

    /**
     * Before initView() has bound the views the detail is kept for init(); it uses whichever branch matches the
     * type given in getInstance().
     */
    public void update(final UserScoreDetailVo integrityScoreVo) {
        // mTipText is only set by initView(), so null means the views are not bound yet. Only the
        // latest detail is kept, because each early call overwrites the previous one.
        if (mTipText == null) {
            mPendingScoreVo = integrityScoreVo;
            return;
        }
        if (mType == TYPE_INTEGRITY) {
            // The new model is built and handed to the chart inside a post, so it runs on the UI
            // thread once the view is attached. The five shares are given in the same order as the
            // axis labels.
            mRegularPolygonView.post(new Runnable() {
                @Override
                public void run() {
                    mIntegrityViewModel = new RegularPolygonModel(5, new String[]{"资料完整", "亲友团", "机构认证", "好友认证", "账号绑定"},
                            new float[]{integrityScoreVo.getInfoShare(),
                                    integrityScoreVo.getFriendsShare(),
                                    integrityScoreVo.getInstitutionsShare(),
                                    integrityScoreVo.getAuthenticationShare(),
                                    integrityScoreVo.getAccountShare()}, 100f, integrityScoreVo.getScore());

                    mRegularPolygonView.update(mIntegrityViewModel, false);
                }
            });

            // The percentile arrives as a string; it is parsed and truncated toward zero, so
            // "87.6" shows 87. A null or non-numeric string makes parseFloat throw.
            int percent = (int) Float.parseFloat(integrityScoreVo.getScoreSort());
            mTipText.setText("超越了全国" + percent + "%的人");

        } else if (mType == TYPE_KIND) {
            // The score is set at once, while the fill level is animated after a post. The target
            // is love divided by loveCount as a float; for example 30 and 120 give 0.25. It rises
            // from 0 over 1000 ms on an accelerating curve, and each frame passes the current
            // fraction to updateProgress().
            mWaveView.setScore(integrityScoreVo.getLove());
            mWaveView.post(new Runnable() {
                @Override
                public void run() {
                    L.a("---", "love=" + integrityScoreVo.getLove() + "  lovecount=" + integrityScoreVo.getLoveCount());
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, (float) integrityScoreVo.getLove() / integrityScoreVo.getLoveCount());
                    valueAnimator.setInterpolator(new FastOutLinearInInterpolator());
                    valueAnimator.setDuration(1000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float newProgress = (Float) animation.getAnimatedValue();
                            mWaveView.updateProgress(newProgress);
                        }
                    });
                    valueAnimator.start();
                }
            });

            // Same parsing and truncation as above, using the love percentile.
            int percent = (int) Float.parseFloat(integrityScoreVo.getLoveSort());
            mTipText.setText("超越了全国" + percent + "%的人");
        }
    }

    /* Inner Class */
    class EnterRankListener implements View.OnClickListener {

        private int type;

        EnterRankListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // getActivity() is read at click time, so the hosting activity at that moment launches
            // the ranking screen with the stored rank type.
            IntegrityRankActivity.launch(getActivity(),type);
        }
    }
}
