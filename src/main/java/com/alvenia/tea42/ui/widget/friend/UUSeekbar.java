/*
 * Five-step rating control built from an inflated layout: each of five clickable containers maps
 * to a score from 1 to 5 and to a label that is highlighted when chosen. Both constructors inflate
 * the layout into this view and then call init, which binds the child views, registers this class
 * as the click listener for the containers, and collects the five labels in order for
 * setSeekPoint. A tap stores the score, highlights its label and then notifies the ScoreChange
 * callback if one is set. setProgress changes the score and highlight the same way but never
 * notifies.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的五档评分seekbar
 *
 */
public class UUSeekbar extends LinearLayout implements View.OnClickListener{

    private TextView type;

    private TextView textPoint1;
    private TextView textPoint2;
    private TextView textPoint3;
    private TextView textPoint4;
    private TextView textPoint5;

    private LinearLayout point1;
    private LinearLayout point2;
    private LinearLayout point3;
    private LinearLayout point4;
    private LinearLayout point5;

    private List<TextView> textList;
    
    private Context contexts;
    
    /**
     * Starts at 3, but no label is highlighted until setProgress or a tap runs setSeekPoint.
     */
    private int progress = 3;

    public UUSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        contexts = context;
        LayoutInflater.from(getContext()).inflate(R.layout.w_user_myseekbar_layout, this);
        init();
    }

    public UUSeekbar(Context context) {
        super(context);
        contexts = context;
        LayoutInflater.from(getContext()).inflate(R.layout.w_user_myseekbar_layout, this);

        init();
    }

    /**
     * An empty string leaves the current title text unchanged.
     */
    public void setType(String typeString) {

        if (!"".equals(typeString)) {

            type.setText(typeString);
        }
    }

    public String getType() {
        return type.getText().toString();
    }

    /**
     * findview must run before setOnClick and before the list is filled, since both read the
     * fields it assigns; the list order, label 1 to 5, is the order setSeekPoint walks.
     */
    public boolean init(){
        findview();
        setOnClick();
        textList = new ArrayList<TextView>();
        textList.add(textPoint1);
        textList.add(textPoint2);
        textList.add(textPoint3);
        textList.add(textPoint4);
        textList.add(textPoint5);
        return false;
    }
    
    public interface ScoreChange {
       void scoreChanged();
    }
    
    /**
     * Holds a single listener: a later setInterface call replaces the earlier one, and passing
     * null stops notifications.
     */
    private ScoreChange mScoreChange;
    
    public void setInterface(ScoreChange scorechange){
        this.mScoreChange = scorechange;
    }
    
    public boolean findview(){
        type = (TextView) findViewById(R.id.type);
        textPoint1 = (TextView) findViewById(R.id.textPoint1);
        textPoint2 = (TextView) findViewById(R.id.textPoint2);
        textPoint3 = (TextView) findViewById(R.id.textPoint3);
        textPoint4 = (TextView) findViewById(R.id.textPoint4);
        textPoint5 = (TextView) findViewById(R.id.textPoint5);
        
        point1 = (LinearLayout) findViewById(R.id.point1);
        point2 = (LinearLayout) findViewById(R.id.point2);
        point3 = (LinearLayout) findViewById(R.id.point3);
        point4 = (LinearLayout) findViewById(R.id.point4);
        point5 = (LinearLayout) findViewById(R.id.point5);
        return false;
    }

    public boolean setOnClick() {

        point1.setOnClickListener(this);
        point2.setOnClickListener(this);
        point3.setOnClickListener(this);
        point4.setOnClickListener(this);
        point5.setOnClickListener(this);
        return false;
    }
    
    public int getProgress() {
        return progress;
    }

    /**
     * Stores any value, but only 1 to 5 move the highlight; for example 0 or 6 is kept as progress
     * while the previously highlighted label stays as it was. No ScoreChange call is made here.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        switch (progress) {
            case 1:

                setSeekPoint(textPoint1);
                break;

            case 2:

                setSeekPoint(textPoint2);
                break;

            case 3:

                setSeekPoint(textPoint3);
                break;

            case 4:

                setSeekPoint(textPoint4);
                break;

            case 5:

                setSeekPoint(textPoint5);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each container id maps to a fixed score, for example point3 gives progress 3 and
        // highlights textPoint3.
        switch (v.getId()) {
            case R.id.point1:
                progress = 1;
                setSeekPoint(textPoint1);
                break;
            case R.id.point2:
                progress = 2;
                setSeekPoint(textPoint2);
                break;
            case R.id.point3:
                progress = 3;
                setSeekPoint(textPoint3);
                break;
            case R.id.point4:
                progress = 4;
                setSeekPoint(textPoint4);
                break;
            case R.id.point5:
                progress = 5;
                setSeekPoint(textPoint5);
                break;

            default:
                break;
        }
        // The callback fires after progress and the highlight are updated, so the listener can
        // read getProgress directly.
        if(mScoreChange!=null){
            mScoreChange.scoreChanged();
        }
    }

    /**
     * 设置当前点状态
     */

    private void setSeekPoint(TextView textPoint) {
        // Matches by object: the chosen label gets the blue color and circle background, and every
        // other label is set to gray with no background, so exactly one label is marked after each
        // call.
        for (TextView text : textList) {
            if(text.equals(textPoint)){
                text.setTextColor(contexts.getResources().getColor(R.color.blue_1));
                text.setBackgroundResource(R.drawable.seekbar_circle);
                
                continue;
            }
            text.setTextColor(contexts.getResources().getColor(R.color.gray_2));
            text.setBackgroundDrawable(null);
        }
    }

}
