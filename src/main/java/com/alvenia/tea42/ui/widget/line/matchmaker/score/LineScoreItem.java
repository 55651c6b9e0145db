/*
 * Row in a match-score comparison: the center shows an attribute label from a StringVo, and the
 * left and right sides show that attribute for side A and side B of the MatchScore held by the
 * adapter. update resets both side colors to black, sets the label, and then startCompare chooses
 * the attribute by comparing the label text. A side turns red when its accord-with flag for the
 * other side is 0.
 */
package com.alvenia.tea42.ui.widget.line.matchmaker.score;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.score.LineScoreAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.UserInfoUtil;

/**
 * <p>Description: 匹配评分的详细对比内容</p>
 *
 */
public class LineScoreItem extends RelativeLayout implements ItemInterface {

    private TextView mLeft;
    private TextView mCenter;
    private TextView mRight;

    private LineScoreAdapter mAdapter;
    /**
     * Holds the row's current label; startCompare reads it to pick which MatchScore fields to
     * show.
     */
    private StringVo stringVo;


    public LineScoreItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_score_item, this);
        mLeft = (TextView) findViewById(R.id.tv_left);
        mCenter = (TextView) findViewById(R.id.tv_center);
        mRight = (TextView) findViewById(R.id.tv_right);
    }

    @Override
    public void update(Object obj, int type) {
        // Reset comes first because rows are reused: a side marked red by an earlier row would
        // otherwise stay red.
        reset();
        stringVo = (StringVo) obj;
        mCenter.setText(stringVo.getContent());

        startCompare();
    }

    /**
     * Needs mAdapter set through setAdapter beforehand. Labels are matched exactly against the
     * Chinese names for age, constellation, height, education, monthly income, current residence
     * and housing. Any other label changes neither side, so both keep the text they last held.
     */
    private void startCompare(){
        String string = stringVo.getContent();
        MatchScore matchScore = mAdapter.getMatchScore();
        if(string.equals("年龄")){
            // An age of 0 shows the "not filled in" text; otherwise the number is shown, so 28
            // becomes "28".
            if (matchScore.getAgeA() == 0) {
                mLeft.setText("未填写");
            } else {
                mLeft.setText(matchScore.getAgeA() + "");
            }
            // The left value (A) turns red when getAgeAccordWithB is 0, and the right side is
            // checked against getAgeAccordWithA the same way.
            if(matchScore.getAgeAccordWithB() == 0){
                mLeft.setTextColor(Color.RED);
            }
            if (matchScore.getAgeB() == 0) {
                mRight.setText("未填写");
            } else {
                mRight.setText(matchScore.getAgeB() + "");
            }
            if(matchScore.getAgeAccordWithA()== 0){
                mRight.setTextColor(Color.RED);
            }

        }else if(string.equals("星座")){
            // Constellation has no accord flags here, so neither side is colored red for it.
            mLeft.setText(UserInfoUtil.getLabel(4, matchScore.getConstellationA()));
            mRight.setText(UserInfoUtil.getLabel(4, matchScore.getConstellationB()));

        } else if(string.equals("身高")){
            if (matchScore.getHeightA() == 0) {
                mLeft.setText("未填写");
            } else {
                // Height gets a "cm" suffix, so 170 shows as "170cm"; 0 shows the not-filled-in
                // text.
                mLeft.setText(matchScore.getHeightA() + "cm");
            }
            if(matchScore.getHeightAccordWithB() == 0){
                mLeft.setTextColor(Color.RED);
            }
            if (matchScore.getHeightB() == 0) {
                mRight.setText("未填写");
            } else {
                mRight.setText(matchScore.getHeightB() + "cm");
            }
            if(matchScore.getHeightAccordWithA() == 0){
                mRight.setTextColor(Color.RED);
            }
        }else if(string.equals("学历")){
            // For these label-based attributes the not-filled-in text is passed to getLabel as a
            // third argument, and no explicit 0 check is made here.
            mLeft.setText(UserInfoUtil.getLabel(10, matchScore.getDegreeA(),"未填写"));
            if(matchScore.getDegreeAccordWithB() == 0){
                mLeft.setTextColor(Color.RED);
            }
            mRight.setText(UserInfoUtil.getLabel(10, matchScore.getDegreeB(),"未填写"));
            if(matchScore.getDegreeAccordWithA() == 0){
                mRight.setTextColor(Color.RED);
            }
        }else if(string.equals("月均收入")){
            mLeft.setText(UserInfoUtil.getLabel(14, matchScore.getIncomeA(),"未填写"));
            if(matchScore.getIncomeAccordWithB() == 0){
                mLeft.setTextColor(Color.RED);
            }

            mRight.setText(UserInfoUtil.getLabel(14, matchScore.getIncomeB(),"未填写"));
            if(matchScore.getIncomeAccordWithA() == 0){
                mRight.setTextColor(Color.RED);
            }
        }else if(string.equals("现居住地")){
            mLeft.setText(UserInfoUtil.getLabel(15, matchScore.getLivePlaceA(),"未填写"));
            if(matchScore.getLivePlaceAccordWithB() == 0){
                mLeft.setTextColor(Color.RED);
            }
            mRight.setText(UserInfoUtil.getLabel(15, matchScore.getLivePlaceB(),"未填写"));
            if(matchScore.getLivePlaceAccordWithA() == 0){
                mRight.setTextColor(Color.RED);
            }

        }else if(string.equals("住房情况")){
            // Housing, like constellation, gets no red marking.
            mLeft.setText(UserInfoUtil.getLabel(21, matchScore.getEstateA(),"未填写"));

            mRight.setText(UserInfoUtil.getLabel(21, matchScore.getEstateB(),"未填写"));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (LineScoreAdapter) adapter;
    }

    @Override
    public void reset() {
        // Only text colors are reset; the side texts are left for startCompare to overwrite.
        mLeft.setTextColor(getResources().getColor(R.color.black));
        mRight.setTextColor(getResources().getColor(R.color.black));
    }
}
