/*
 * A five-star rating control with a title. Tapping a star or calling either updateScore sets
 * score, and updateByScore then redraws the stars; getScore returns the last value set by either
 * path. The stars are wired to this view's own onClick in init, after findView has looked them up.
 */
package com.alvenia.tea42.ui.widget.mmp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class MMPImpressionStarView extends LinearLayout implements View.OnClickListener {
    private TextView mTitle;

    private ImageView mStar_1;

    private ImageView mStar_2;

    private ImageView mStar_3;

    private ImageView mStar_4;

    private ImageView mStar_5;

    /**
     * Current rating; 0 until set, and any value outside 1 to 5 lights no star.
     */
    private int score;

    public MMPImpressionStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_ex_matchmaker_impression_star_layout, this);

        findView();
        setListener();
    }

    private void findView() {
        mTitle = (TextView) findViewById(R.id.tv_title);
        mStar_1 = (ImageView) findViewById(R.id.iv_star_1);
        mStar_2 = (ImageView) findViewById(R.id.iv_star_2);
        mStar_3 = (ImageView) findViewById(R.id.iv_star_3);
        mStar_4 = (ImageView) findViewById(R.id.iv_star_4);
        mStar_5 = (ImageView) findViewById(R.id.iv_star_5);
    }

    private void setListener() {
        mStar_1.setOnClickListener(this);
        mStar_2.setOnClickListener(this);
        mStar_3.setOnClickListener(this);
        mStar_4.setOnClickListener(this);
        mStar_5.setOnClickListener(this);
    }

    /**
     * Maps the tapped star's id to a score of 1 to 5; a view with any other id leaves score
     * unchanged and only redraws.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_star_1:
                score = 1;
                break;
            case R.id.iv_star_2:
                score = 2;
                break;
            case R.id.iv_star_3:
                score = 3;
                break;
            case R.id.iv_star_4:
                score = 4;
                break;
            case R.id.iv_star_5:
                score = 5;
                break;
        }

        updateByScore();
    }

    public void updateScore(String title, int score) {
        mTitle.setText(title);

        this.score = score;

        updateByScore();
    }

    public void updateScore(int score) {
        this.score = score;

        updateByScore();
    }

    /**
     * Clears every star first, then relies on deliberate switch fall-through: score 3 enters at
     * case 3 and also lights stars 2 and 1, giving three selected stars. Without the reset,
     * lowering the score from 5 to 2 would leave stars 3 to 5 drawn as selected.
     */
    private void updateByScore() {
        resetStar();

        switch (score) {
            case 5:
                mStar_5.setImageResource(R.drawable.w_star_selected);
            case 4:
                mStar_4.setImageResource(R.drawable.w_star_selected);
            case 3:
                mStar_3.setImageResource(R.drawable.w_star_selected);
            case 2:
                mStar_2.setImageResource(R.drawable.w_star_selected);
            case 1:
                mStar_1.setImageResource(R.drawable.w_star_selected);
        }
    }

    private void resetStar() {
        mStar_1.setImageResource(R.drawable.w_star_normal);
        mStar_2.setImageResource(R.drawable.w_star_normal);
        mStar_3.setImageResource(R.drawable.w_star_normal);
        mStar_4.setImageResource(R.drawable.w_star_normal);
        mStar_5.setImageResource(R.drawable.w_star_normal);
    }

    public int getScore() {
        return score;
    }

}
