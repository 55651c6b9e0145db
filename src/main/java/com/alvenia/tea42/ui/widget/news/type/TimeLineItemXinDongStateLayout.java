/*
 * Inflates a layout holding a heart image, a message text and a date text into this RelativeLayout
 * and exposes those three views as public fields. Both constructors run the same inflation, while
 * onClick and update are empty, so all content is set by the owner through the fields.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class TimeLineItemXinDongStateLayout extends RelativeLayout implements View.OnClickListener{

    /**
     * Public so the owner writes to these views directly; they are assigned during construction by
     * findView.
     */
    public ImageView heart_xindong;

    public TextView textview_xindong_msg, text_xingdong_date;


    public TimeLineItemXinDongStateLayout(Context context) {
        super(context);
        initLayout();

    }

    private void initLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.w_timeline_item_xindong_state_layout,this);
        findView();

    }

    private void findView() {

        heart_xindong = (ImageView) findViewById(R.id.heart_xindong);
        textview_xindong_msg = (TextView) findViewById(R.id.textview_xindong_msg);
        text_xingdong_date = (TextView) findViewById(R.id.text_xingdong_date);
    }

    public TimeLineItemXinDongStateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout();
    }

    @Override
    public void onClick(View view) {

    }

    public void update(Object data){

    }


}
