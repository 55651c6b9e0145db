/*
 * Shows a three-stage progress display: each stepN first calls hideAll, then shows one container,
 * sets the status text and starts that stage's animation. Steps 1 and 2 start frame animations
 * taken from their ImageView drawables. Step 3 starts a view rotation supplied by AnimUtil. The
 * constructor calls hideAll, so no stage is visible until a step is called, and the steps may be
 * called in any order.
 */
package com.alvenia.tea42.ui.widget.beside.single;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.animation.AnimUtil;

public class BesideLoading extends RelativeLayout {
    /** 动画 */
    private FrameLayout mUploadingContainer;
    private ImageView mUploading;
    private FrameLayout mBlackContainer;
    private ImageView mBlack;
    private FrameLayout mComputeContainer;
    private ImageView mCompute;
    private TextView mStatus;

    public BesideLoading(Context context) {
        super(context);
        init(context);
    }

    public BesideLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_beside_loading, this);
        mUploadingContainer = (FrameLayout) findViewById(R.id.fl_contact_uploading);
        mUploading = (ImageView) findViewById(R.id.iv_contact_uploading);
        mBlackContainer = (FrameLayout) findViewById(R.id.fl_contact_black);
        mBlack = (ImageView) findViewById(R.id.iv_contact_black);
        mComputeContainer = (FrameLayout) findViewById(R.id.fl_contact_compute);
        mCompute = (ImageView) findViewById(R.id.iv_contact_compute_2);
        mStatus = (TextView) findViewById(R.id.tv_status);
        hideAll();
    }

    /**
     * clearAnimation removes only view animations such as the step-3 rotation. The frame drawables
     * started in step1 and step2 are not stopped here; they are only hidden along with their
     * containers.
     */
    public void hideAll() {
        mUploadingContainer.setVisibility(View.GONE);
        mBlackContainer.setVisibility(View.GONE);
        mComputeContainer.setVisibility(View.GONE);

        mUploading.clearAnimation();
        mBlack.clearAnimation();
        mCompute.clearAnimation();
    }

    public void step1() {
        hideAll();
        mUploadingContainer.setVisibility(View.VISIBLE);
        mStatus.setText("通讯录加密同步中...");
        // The layout must give this ImageView an AnimationDrawable, otherwise the cast fails. The
        // same holds for the black-list image in step2.
        AnimationDrawable drawable = (AnimationDrawable) mUploading.getDrawable();
        drawable.start();
    }

    public void step2() {
        hideAll();
        mBlackContainer.setVisibility(View.VISIBLE);
        mStatus.setText("正在过滤黑名单...");
        AnimationDrawable drawable = (AnimationDrawable) mBlack.getDrawable();
        drawable.start();
    }

    public void step3() {
        hideAll();
        mComputeContainer.setVisibility(View.VISIBLE);
        mStatus.setText("正在计算身边...");
        // A fresh rotation from AnimUtil is started here, and the next hideAll clears it.
        mCompute.startAnimation(AnimUtil.getRotateAnim());
    }
}
