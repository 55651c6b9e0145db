/*
 * Wraps an activity's content in a layout so that a drag starting at the left screen edge slides
 * the content right and can close the activity. attach() moves the decor's first child into this
 * layout, so it must run after the content view exists. When a capture is attempted, the window is
 * made translucent so whatever lies beneath shows through. When dragging stops, the window returns
 * to opaque if the content is back at 0; otherwise the activity finishes. A black mask, added
 * before the content and therefore drawn under it, fades as the content moves.
 */
package com.alvenia.tea42.util.slider;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Slider extends FrameLayout{
	
	private Activity mActivity;
	
	private ViewDragHelper mDragHelper;
	private int mScreenWidth;
	
	private View mContent;
	
	private static final float MASK_ALPHA = 0.8f;
	private View mMaskView;
	/**
	 * Fling threshold in dp per second; init scales it by density. ViewDragHelper reports
	 * velocities below this minimum as 0.
	 */
	private static final int MIN_FLING_VELOCITY = 400;
	
	/** 是否可拖动 */
	private boolean mSlideEnable = true;
	
	public Slider(Activity activity){
		super(activity);
		mActivity = activity;
		init();
	}
	
	private void init(){
		// Clearing both backgrounds lets the area uncovered by the sliding content show what lies
		// beneath the window.
		mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mActivity.getWindow().getDecorView().setBackgroundDrawable(null);
		mScreenWidth = getResources().getDisplayMetrics().widthPixels;
		mDragHelper = ViewDragHelper.create(this, new DragCallback());
		mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		float density = getResources().getDisplayMetrics().density;
		float minVel = MIN_FLING_VELOCITY * density;
		mDragHelper.setMinVelocity(minVel);
		mMaskView = new View(mActivity);
		mMaskView.setBackgroundColor(Color.BLACK);
		mMaskView.setAlpha(MASK_ALPHA);
		addView(mMaskView);
	}
	
	public void attach(){
		ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
		// The decor's first child is taken as the whole content. It is reparented into this
		// layout, above the mask.
		mContent = decor.getChildAt(0);
		decor.removeView(mContent);
		addView(mContent);
		decor.addView(this);
		Utils.convertActivityFromTranslucent(mActivity);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try{
			boolean handled = mDragHelper.shouldInterceptTouchEvent(ev);
			// Intercepts only when the helper wants the gesture and sliding is enabled. Any
			// exception from the helper is treated as not intercepting.
			return handled && mSlideEnable;
		}catch(Exception e){
			return false;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = false;
		if(mSlideEnable){
			try{
				mDragHelper.processTouchEvent(event);
				handled = true;
			}catch (IllegalArgumentException e){
				handled = false;
			}
		}
		return handled;
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
		// Drives the settle animation started in onViewReleased, reposting each frame until the
		// content reaches its target.
		if(mDragHelper.continueSettling(true)){
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}
	class DragCallback extends ViewDragHelper.Callback{

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			if(mSlideEnable){
				// Switches to translucent on every capture attempt while enabled, even if the
				// method then declines the capture; STATE_IDLE with left at 0 turns it back.
				Utils.convertActivityToTranslucent(mActivity);
			}
			// Only the content view can be captured, and only by a pointer that started on the
			// left edge.
			return child == mContent && mDragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
		}


		@Override
		public int getViewHorizontalDragRange(View child) {
			return mScreenWidth;
		}

		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {
			super.onEdgeTouched(edgeFlags, pointerId);
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel,
				float yvel) {
			super.onViewReleased(releasedChild, xvel, yvel);
			int left = 0;
			// Any rightward velocity, or no velocity with the content past 30% of the width,
			// settles it fully off-screen; otherwise it returns to 0. With a width of 1080, a
			// still release at 400 (over 324) closes, while a leftward fling at 900 returns.
			if (xvel > 0 || (xvel == 0 && releasedChild.getLeft() > mScreenWidth * 0.3)) {
				left = mScreenWidth;
			}
			mDragHelper.settleCapturedViewAt(left, releasedChild.getTop());
			invalidate();
		}

		@Override
		public int clampViewPositionHorizontal(View child,
				int left, int dx) {
			// Keeps the content between 0 and the screen width, so it can never move left of its
			// resting place.
			return clamp(left, 0, mScreenWidth);
		}

		@Override
		public void onViewDragStateChanged(int state) {
			super.onViewDragStateChanged(state);
			switch (state) {
			case ViewDragHelper.STATE_IDLE:
				if (mContent.getLeft() == 0) {
					Utils.convertActivityFromTranslucent(mActivity);
				} else {
					if (mActivity != null && !mActivity.isFinishing()) {
						mActivity.finish();
						// Passing 0 and 0 suppresses the exit animation, since the content has
						// already slid away.
						mActivity.overridePendingTransition(0, 0);
					}
				}
				break;
			}
		}
		
		

		@Override
		public void onViewPositionChanged(View changedView, int left, int top,
				int dx, int dy) {
			super.onViewPositionChanged(changedView, left, top, dx, dy);
			// Mask alpha falls linearly with offset: 0.8 at 0, 0.4 at 540 of 1080, and 0 at the
			// full width.
			float x = 1 - (float)left/mScreenWidth;
			float alpha = x * MASK_ALPHA;
			mMaskView.setAlpha(alpha);
		}
		
	}
	
	public static int clamp(int value, int min, int max) {
        // When min exceeds max the result is min.
        return Math.max(min, Math.min(max, value));
    }
	
	public void setSlideEnable(boolean slideEnable){
		this.mSlideEnable = slideEnable;
	}
}
