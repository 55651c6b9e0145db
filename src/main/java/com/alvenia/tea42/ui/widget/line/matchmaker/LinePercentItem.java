/*
 * Compound view showing a match percentage both as the fill of a progress bar and as a text label
 * whose heart background and text color depend on the value.
 */
package com.alvenia.tea42.ui.widget.line.matchmaker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

/**
 * <p>Description: 匹配百分比</p>
 *
 */
public class LinePercentItem extends RelativeLayout {

    private ProgressBar mPb;
    private TextView mPercent;
    public LinePercentItem(Context context) {
        this(context, null);
    }
    public LinePercentItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){

        LayoutInflater.from(context).inflate(R.layout.w_line_percent, this);
        mPb = (ProgressBar) findViewById(R.id.pb_line);
        mPercent = (TextView) findViewById(R.id.tv_percent_line);
    }
    /**
     * Above 50 the label uses the red heart with white text, and 50 or below uses the gray heart
     * with pink text, so 50 is gray and 51 is red. The text always shows the raw value plus "%".
     */
    public void setPercent(int percent){
        mPb.setProgress(percent);
        mPercent.setText(percent + "%");
        if(percent > 50){
            mPercent.setBackgroundResource(R.drawable.line_heart_red);
            mPercent.setTextColor(getResources().getColor(R.color.white));
        }else{
            mPercent.setBackgroundResource(R.drawable.line_heart_gray);
            mPercent.setTextColor(getResources().getColor(R.color.pink_1));
        }
    }
}
