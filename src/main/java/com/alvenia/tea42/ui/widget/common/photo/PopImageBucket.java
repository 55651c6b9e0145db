/*
 * A pop-up panel that lists image buckets over a tappable mask. show stores the caller's listener,
 * fills the PhotoBuckAdapter with the buckets and animates the mask and list in. hide animates
 * both out and makes the panel invisible when the list animation ends. A picked row comes back
 * through handleItemClick, which hides the panel and passes the picked item to the listener with
 * type 0.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalbetro.common.image.ImageBucket;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.photo.PhotoBuckAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.UIEventInterface;

import java.util.ArrayList;

public class PopImageBucket extends FrameLayout implements IClick {

    private ListView mListView;
    private ImageView mMask;

    private ArrayList<ImageBucket> mImageBucketList;
    private PhotoBuckAdapter mAdapter;
    /**
     * Replaced on each show, so only the caller of the latest show receives the pick.
     */
    private UIEventInterface mListener;


    public PopImageBucket(Context context) {
        super(context);
        init(context);
    }


    public PopImageBucket(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.p_photo_bucket, this);
        initView();
    }


    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_content);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        // The adapter takes this panel as its click target, which is how row taps reach
        // handleItemClick.
        mAdapter = new PhotoBuckAdapter(this);
        mListView.setAdapter(mAdapter);

        // Tapping the mask outside the list closes the panel without reporting a pick.
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
    }


    @Override
    public void handleItemClick(Object changeItem) {
        // Hiding starts before the listener runs; the panel stays visible until the slide-out
        // animation ends.
        hide();

        if (mListener != null) {
            mListener.event(changeItem, 0);
        }
    }


    public void show(UIEventInterface listener, ArrayList<ImageBucket> imageBucketList) {
        mListener = listener;
        mImageBucketList = imageBucketList;
        mAdapter.update(mImageBucketList);
        setVisibility(VISIBLE);
        // Visibility is set first so the enter animations run on a view that is already shown.
        mMask.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_bg_alpha));
        mListView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_from_bottom));
    }


    public void hide() {
        mMask.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_bg_alpha_out));
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the list animation carries this listener, so the panel turns invisible once
                // the list has slid out.
                setVisibility(INVISIBLE);
            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mListView.startAnimation(animation);
    }


    /**
     * Also reports true during the hide animation, because visibility changes only when that
     * animation ends.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }
}
