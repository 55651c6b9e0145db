/*
 * Full-screen overlay view group holding image buttons that initButtons creates; showButton flies
 * them in and hideButton flies them out. onLayout places them in a column centred on the screen
 * width. Each button runs its own AnimatorSet for DURATION, while a separate animator fades the
 * frame's own alpha in or out over the same time. mHideAnima holds the latest fade-out so that
 * showButton can cancel it, and so the fade's end callback can check whether it is still current
 * before hiding the frame. initButtons must run before showButton, or there is nothing to show.
 */
package com.alvenia.tea42.ui.widget.common;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;

public class ButtonFrame extends ViewGroup {

    /**
     * Length in milliseconds of every button animation and of the frame fade, in both directions.
     */
    public static final int DURATION = 1000;
    private ArrayList<ImageView> mButtonList;
    /**
     * Fade-out started by the latest hideButton; showButton clears it, and the fade's end listener
     * compares against it.
     */
    private ObjectAnimator mHideAnima;

    public ButtonFrame(Context context) {
        this(context, null);
    }

    public ButtonFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each button gets a 100 px wide box centred on the screen width rather than on l and r,
        // with top i*200 and height 100; with a 1080 px screen, left is (1080-100)/2 = 490, right
        // is 590, and button 2 spans y 400 to 500.
        for (int i = 0; i < mButtonList.size(); i++) {
            int buttonWidth = 100;
            int buttonHeight = mButtonList.get(i).getMeasuredHeight();
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            int screenHeight = ScreenUtil.getScreenHeight(getContext());
            int offSet = 200;
            int left = (screenWidth - buttonWidth) / 2;
            int right = left + buttonWidth;
            mButtonList.get(i).layout(left,i*offSet,right,i*offSet+100);
        }
    }

    private void init() {
        // A ViewGroup skips its own drawing by default; this turns drawing back on.
        setWillNotDraw(false);
        setBackgroundColor(getResources().getColor(R.color.black_t));
        setFitsSystemWindows(true);
        mButtonList = new ArrayList<>();
    }

    /**
     * Appends four new buttons on every call and adds to the frame any that have no parent yet.
     * Each one starts GONE until showButton runs.
     */
    public void initButtons(){
        mButtonList.add(generateButton());
        mButtonList.add(generateButton());
        mButtonList.add(generateButton());
        mButtonList.add(generateButton());
        for (int i = 0; i < mButtonList.size(); i++) {
            // Copied to a final local so the click listener captures this button's index and not
            // the loop variable.
            final int index = i;
            // addView throws if the view already has a parent, so only unattached buttons are
            // added.
            if (mButtonList.get(i).getParent() == null) {
                addView(mButtonList.get(i));
            }
            mButtonList.get(index).setVisibility(GONE);
            mButtonList.get(index).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes "iv" followed by the button's position, such as "iv2", to Notifier.t.
                    Notifier.t("iv"+index);
                }
            });
        }
    }

    private ImageView generateButton() {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(R.drawable.tag_impression);
        // 100 by 100 px, matching the box that onLayout uses.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(100, 100);
        iv.setLayoutParams(lp);
        return iv;
    }

    public void showButton(){
        // mHideAnima is nulled before cancel because cancel also fires onAnimationEnd, and that
        // listener only hides the frame when the animation is still mHideAnima; in this order the
        // fade being cancelled leaves the frame visible.
        if (mHideAnima != null) {
            ObjectAnimator hide = mHideAnima;
            mHideAnima = null;
            hide.cancel();
        }
        for (int i = 0; i < mButtonList.size(); i++) {
            mButtonList.get(i).setVisibility(VISIBLE);

            AnimatorSet animatorSet = new AnimatorSet();
            // x and y are positions within the frame, reached through translation on top of the
            // onLayout position; button i moves from (500, 0) to (100, 100+i*200), so button 1
            // ends at y 300, while it grows from half size and turns a full circle.
            animatorSet.play(ObjectAnimator.ofFloat(mButtonList.get(i), "x",500.f, 100))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "y", 0.f, 100+i*200))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "scaleX", 0.5f, 1.f))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "scaleY", 0.5f, 1.f))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "rotation", 0f, 360f));
            animatorSet.setDuration(DURATION);
            animatorSet.setInterpolator(new BounceInterpolator());
            animatorSet.start();
        }
        // Fades the whole frame from transparent to opaque in step with the buttons.
        ObjectAnimator mOAnima = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        mOAnima.setDuration(DURATION);
        mOAnima.setInterpolator(new DecelerateInterpolator());
        mOAnima.start();
        // Needed because an earlier hideButton fade may have left the frame GONE.
        setVisibility(VISIBLE);
    }

    public void hideButton(){
        for (int i = 0; i < mButtonList.size(); i++) {
            final int index = i;
            AnimatorSet animatorSet = new AnimatorSet();
            // The exact reverse of the showButton paths: each button returns to (500, 0), shrinks
            // to half size and unwinds its turn.
            animatorSet.play(ObjectAnimator.ofFloat(mButtonList.get(i), "x", 100.f, 500))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "y", 100 + i * 200, 0.f))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "scaleX", 1.f, 0.5f))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "scaleY", 1.f, 0.5f))
                    .with(ObjectAnimator.ofFloat(mButtonList.get(i), "rotation", 360f, 0f));
            animatorSet.setDuration(DURATION);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Each button is hidden only once its own fly-out finishes, so it stays
                    // visible while it moves.
                    mButtonList.get(index).setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

            });
            animatorSet.start();
        }

        ObjectAnimator mOAnima = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        mOAnima.setDuration(DURATION);
        mOAnima.setInterpolator(new DecelerateInterpolator());
        // Stored before start so that showButton can cancel this fade and the end listener can
        // recognise it.
        mHideAnima = mOAnima;
        mOAnima.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides the frame only if no later showButton or hideButton has replaced this
                // fade; a stale fade ending after the frame was shown again does nothing.
                if (animation == mHideAnima) {
                    setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        mOAnima.start();
    }

}
