/*
 * Shows one step of a pair-making event as a timeline row: a small heart tag, a title sentence and
 * a formatted time. update takes the step at the given index from the log's time-object list and
 * works out which of the two singles acted. It then sets the tag and title by the step's type.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.tea42.util.TimeUtil;

public class TimeLineMatchUpdateItemView extends LinearLayout implements ItemInterface{

    private ImageView titleTag;
    private TextView title;
    private TextView time;

    public TimeLineMatchUpdateItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.w_timeline_match_update_item_layout, this);
        findView();
    }

    private void findView(){
        titleTag = (ImageView) findViewById(R.id.iv_title_tag);
        title = (TextView) findViewById(R.id.tv_title);
        time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void update(Object data, int index) {
        PairMakeEventLog log = (PairMakeEventLog) data;
        // index must be a valid position in the step list, otherwise get throws.
        PairMakeEventTimeObject object = log.getPairMakeEventTimeObjectList().get(index);

        UserInfoV1_7 userInfoV1_7_me = null;
        UserInfoV1_7 userInfoV1_7_other = null;

        // the acting user comes first in the title
        if(object.getActionUser() == log.getUserInfoV1_7_singleA().getUid()){
            userInfoV1_7_me = log.getUserInfoV1_7_singleA();
            userInfoV1_7_other = log.getUserInfoV1_7_singleB();
        }else{
            userInfoV1_7_me = log.getUserInfoV1_7_singleB();
            userInfoV1_7_other = log.getUserInfoV1_7_singleA();
        }

        // Type 0 uses the red tag and types 1 and 2 the gray one; any other value leaves the tag
        // and title as they were, while the time below is still set.
        switch (object.getType()){
            case 0:{
                titleTag.setImageResource(R.drawable.w_timeline_heart_small_red_tag);
                // Heart status 1 shows the mutual sentence with no names; any other status names
                // the actor first and the other single second.
                if(log.getHeartStatus() == 1){
                    title.setText("彼此第一印象不错,希望深入了解对方");
                }else{
                    title.setText(userInfoV1_7_me.getName() + "希望更多地了解下" + userInfoV1_7_other.getName());
                }
                break;
            }
            case 1:{
                titleTag.setImageResource(R.drawable.w_timeline_heart_small_gray_tag);
                title.setText(userInfoV1_7_me.getName() + "觉得他们好像不太合适");
                break;
            }
            case 2:{
                titleTag.setImageResource(R.drawable.w_timeline_heart_small_gray_tag);
                title.setText("双方目前还没有任何进展");
                break;
            }
        }
        time.setText(TimeUtil.transformLong2DateStringSimple(object.getTime()));
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
