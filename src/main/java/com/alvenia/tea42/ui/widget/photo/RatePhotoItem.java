/*
 * Lets the user rate a person's photo from one to five stars and reports the result through an
 * IClick callback. update() binds the user, the callback and a starting score. A star tap redraws
 * the stars and caption at once, then postClickDelay() sends a RatePhotoVo a second later while
 * the star listeners are off. A tap on the photo sends the bound ShortUserInfo to the same
 * callback, so the callback receives either type and has to check which one it got.
 */
package com.alvenia.tea42.ui.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.tea42.util.animation.AnimUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class RatePhotoItem extends FrameLayout implements View.OnClickListener {
    private ImageView mPhoto;
    private TextView mContent;
    private ImageView mStar_1;
    private ImageView mStar_2;
    private ImageView mStar_3;
    private ImageView mStar_4;
    private ImageView mStar_5;

    private ShortUserInfo mShortUserInfo;

    /**
     * One animation instance is started on every selected star.
     */
    private Animation mAnimation;

    private IClick mClick;

    /**
     * Holds only the most recently posted report runnable; update() clears it, and each runnable
     * compares itself against it.
     */
    private Runnable mPendingClick;

    public RatePhotoItem(Context context) {
        super(context);
        init(context);
    }

    public RatePhotoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_photo_rate_item, this);
        mPhoto = (ImageView) findViewById(R.id.iv_photo);
        mContent = (TextView) findViewById(R.id.tv_content);
        mStar_1 = (ImageView) findViewById(R.id.iv_star_1);
        mStar_2 = (ImageView) findViewById(R.id.iv_star_2);
        mStar_3 = (ImageView) findViewById(R.id.iv_star_3);
        mStar_4 = (ImageView) findViewById(R.id.iv_star_4);
        mStar_5 = (ImageView) findViewById(R.id.iv_star_5);

        mAnimation = AnimUtil.getZoomAnimationSet(400, 200);

        enableClick();
    }

    private void enableClick() {
        mStar_1.setOnClickListener(this);
        mStar_2.setOnClickListener(this);
        mStar_3.setOnClickListener(this);
        mStar_4.setOnClickListener(this);
        mStar_5.setOnClickListener(this);
        mPhoto.setOnClickListener(this);
    }

    /**
     * The photo keeps its listener, so it stays tappable while the star listeners are off.
     */
    private void disableClick() {
        mStar_1.setOnClickListener(null);
        mStar_2.setOnClickListener(null);
        mStar_3.setOnClickListener(null);
        mStar_4.setOnClickListener(null);
        mStar_5.setOnClickListener(null);
    }

    public void update(ShortUserInfo shortUserInfo, int score, IClick click) {
        mShortUserInfo = shortUserInfo;
        mClick = click;
        // The runnable is not removed from the queue, so a report posted for the previous binding
        // still sends its captured score.
        mPendingClick = null;
        ImageLoaderHelper.loadByImageVo(mShortUserInfo.getImageVo_avatar(), mPhoto, 3);
        updateScore(score);
    }

    /**
     * enableClick() first restores listeners that a queued report may have removed. clearScore()
     * has to run before the star and caption steps, because they only set the selected state and
     * leave everything else as it was.
     */
    private void updateScore(int score) {
        enableClick();
        clearScore();
        updateStar(score);
        updateContent(score);
    }

    private void updateStar(int score) {
        // cases fall through so every star up to the score gets selected
        switch (score) {
            case 5:
                mStar_5.setImageResource(R.drawable.star_selected);
                mStar_5.startAnimation(mAnimation);
            case 4:
                mStar_4.setImageResource(R.drawable.star_selected);
                mStar_4.startAnimation(mAnimation);
            case 3:
                mStar_3.setImageResource(R.drawable.star_selected);
                mStar_3.startAnimation(mAnimation);
            case 2:
                mStar_2.setImageResource(R.drawable.star_selected);
                mStar_2.startAnimation(mAnimation);
            case 1:
                mStar_1.setImageResource(R.drawable.star_selected);
                mStar_1.startAnimation(mAnimation);
        }
    }

    private void updateContent(int score) {
        // Scores outside 1 to 5 keep the prompt set by clearScore().
        switch (score) {
            case 5:
                mContent.setText("5分！好喜欢啊~");
                break;
            case 4:
                mContent.setText("4分！不错哟~");
                break;
            case 3:
                mContent.setText("3分！长得一般~");
                break;
            case 2:
                mContent.setText("2分！呵呵~");
                break;
            case 1:
                mContent.setText("1分！噢~不！");
                break;
        }
    }

    private void clearScore() {
        mStar_1.setImageResource(R.drawable.star_normal);
        mStar_2.setImageResource(R.drawable.star_normal);
        mStar_3.setImageResource(R.drawable.star_normal);
        mStar_4.setImageResource(R.drawable.star_normal);
        mStar_5.setImageResource(R.drawable.star_normal);
        mContent.setText("点击打分，5颗星代表最高分");
    }

    @Override
    public void onClick(View v) {
        // A star redraws immediately and reports later, while the photo reports at once.
        switch (v.getId()) {
            case R.id.iv_star_1:
                updateScore(1);
                postClickDelay(1);
                break;
            case R.id.iv_star_2:
                updateScore(2);
                postClickDelay(2);
                break;
            case R.id.iv_star_3:
                updateScore(3);
                postClickDelay(3);
                break;
            case R.id.iv_star_4:
                updateScore(4);
                postClickDelay(4);
                break;
            case R.id.iv_star_5:
                updateScore(5);
                postClickDelay(5);
                break;
            case R.id.iv_photo:
                if (mClick != null && mShortUserInfo != null) {
                    mClick.handleItemClick(mShortUserInfo);
                }
                break;
        }
    }


    private void postClickDelay(final int score) {
        // Removing the star listeners stops another tap inside the 1000 ms window from queuing a
        // second report. The runnable turns them back on unless update() has rebound the row.
        disableClick();
        // Copying the callback into a final ties the report to the listener bound at tap time,
        // even if update() swaps it within the second.
        final ShortUserInfo userInfo = mShortUserInfo;
        final IClick click = mClick;
        mPendingClick = new Runnable() {
            @Override
            public void run() {
                if (click != null) {
                    // The user is captured when the star was tapped.
                    click.handleItemClick(new RatePhotoVo(userInfo.getUid(), score));
                }
                // The identity check means an older runnable, or one whose field update() has
                // already cleared, leaves the listener state alone.
                if (mPendingClick == this) {
                    mPendingClick = null;
                    enableClick();
                }
            }
        };
        // For the 1000 ms delay the stars keep showing the chosen score.
        postDelayed(mPendingClick, 1000);


    }
}
