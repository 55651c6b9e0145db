/*
 * Static factories for view animations: a 3D rotation pivoting at the screen center, an endless
 * spin, and a grow-then-shrink pulse. Each call builds a new object, so callers can start them
 * independently.
 */
package com.alvenia.tea42.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import com.alvenia.tea42.App;
import com.alvenia.tea42.util.ScreenUtil;

public class AnimUtil {

    /**
     * 3D旋转动画
     */
    public static Rotate3DAnimation getRotate3D() {
        // The pivot comes from the screen size through App.instance, so the application instance
        // must already be set.
        final float centerX = ScreenUtil.getScreenWidth(App.instance) / 2.0f;
        final float centerY = ScreenUtil.getScreenHeight(App.instance) / 2.0f;
        Rotate3DAnimation rotation = new Rotate3DAnimation(centerX,centerY,true);
        // The view keeps the final rotated state after the animation ends.
        rotation.setFillAfter(true);
        return rotation;
    }

    /**
     * 旋转
     */
    public static Animation getRotateAnim() {
        // Going from 360 to 0 degrees turns counter-clockwise around the view's own center, one
        // full turn every 1800 ms, at constant speed and without end.
        RotateAnimation animation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1800);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        return animation;
    }

    /**
     * 弹性缩放动画
     * @param magnifyTime 放大时间 ms
     * @param deflationTime 缩回时间 ms
     */
    public static AnimationSet getZoomAnimationSet(long magnifyTime, long deflationTime) {
        //放大倍数
        float multiple = 1.2f;

        // Grows from 1 to 1.2 times around the view center over magnifyTime.
        ScaleAnimation enlarge = new ScaleAnimation(1, multiple, 1, multiple, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        enlarge.setDuration(magnifyTime);

        // Scales by 1 / 1.2, about 0.833, starting only after magnifyTime through the start
        // offset, so the two phases run one after the other.
        ScaleAnimation shrink = new ScaleAnimation(1, 1 / multiple, 1, 1 / multiple, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shrink.setDuration(deflationTime);
        shrink.setStartOffset(magnifyTime);

        AnimationSet set = new AnimationSet(false);

        set.addAnimation(enlarge);
        set.addAnimation(shrink);
        set.setInterpolator(new DecelerateInterpolator());

        return set;
    }
}
