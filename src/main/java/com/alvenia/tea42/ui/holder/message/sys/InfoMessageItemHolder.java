/*
 * Binds one notification row whose icon, arrow, background and tap action depend on the
 * notification type. update calls reset first, then applies the type's look and action, then sets
 * the text and formatted time. Some types close the current screen and open the main screen on tab
 * 4. Types 5 and 6 open the introduce screen for the notifying user, and types 1 and 12 are plain
 * rows with no arrow, no tap and a white background.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class InfoMessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private ImageView mTag;
    private TextView mContent;
    private ImageView mArrow;

    private TextView mTime;
    private NotifyInfoVo mNotifyInfoVo;

    public InfoMessageItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        mTag = (ImageView) itemView.findViewById(R.id.iv_tag);

        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
        mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);


    }

    @Override
    public void update(Object obj, int position) {

        // Reset must come first so a reused row drops the previous row's listener, hidden arrow
        // and white background before the new type applies its own.
        reset();
        mNotifyInfoVo = (NotifyInfoVo) obj;

        updateByType();


        mContent.setText(mNotifyInfoVo.getContent());
        mTime.setText(TimeUtil.transformLong2DateString(mNotifyInfoVo.getCreateTime()));

    }

    private void updateByType() {

        // Types 2, 3, 4 and 11 go to switch2Info; 5 and 6 open the introduce screen; 1 and 12 get
        // no listener. Any other type keeps reset's state: arrow shown, pressed background, no tap
        // action.
        switch (mNotifyInfoVo.getType()) {
            case 1:

                mArrow.setVisibility(View.GONE);
                mTag.setImageResource(R.drawable.message_type_user_info);
                // The white background replaces the pressed-state drawable from reset, since this
                // row cannot be tapped.
                itemView.setBackgroundResource(R.color.white);

                break;
            case 2:

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch2Info();

                    }
                });
                mTag.setImageResource(R.drawable.message_type_photo);

                break;
            case 3:

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch2Info();
                    }
                });

                mTag.setImageResource(R.drawable.message_type_user_info);


                break;
            case 4:

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch2Info();

                    }
                });
                mTag.setImageResource(R.drawable.message_type_tag);


                break;


            case 11:


                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch2Info();

                    }
                });

                mTag.setImageResource(R.drawable.tag_point_gray);


                break;
            case 5:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads mNotifyInfoVo when tapped, so it opens the user of
                        // the item bound last.
                        IntentUtil.startIntroduceActivity(itemView.getContext(), UserVoHelper.getUser(mNotifyInfoVo.getShortUserInfo()));
                    }
                });
                mTag.setImageResource(R.drawable.message_type_impression);

                break;

            case 6:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startIntroduceActivity(itemView.getContext(), UserVoHelper.getUser(mNotifyInfoVo.getShortUserInfo()));
                    }
                });
                mTag.setImageResource(R.drawable.message_type_impression);

                break;

            case 12:

                mArrow.setVisibility(View.GONE);

                mTag.setImageResource(R.drawable.message_type_impression);

                itemView.setBackgroundResource(R.color.white);

                break;


        }

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }


    @Override
    public void reset() {
        mArrow.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
        // Every bind starts from this tappable look; types without a tap action then hide the
        // arrow and set a white background.
        itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
    }

    // closes the current screen and opens the main screen on tab 4
    private void switch2Info() {
        ((Activity) itemView.getContext()).finish();


        // The cast above needs the item view's context to be an Activity; any other context throws
        // ClassCastException before this call.
        IntentUtil.startMainActivity(itemView.getContext(), 4);

    }


}
