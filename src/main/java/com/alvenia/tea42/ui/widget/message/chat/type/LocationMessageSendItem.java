/*
 * Row for an outgoing location message: it shows the address with a map click-through and drives
 * sending through updateStatus, with the status icon acting as a resend button.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.easemob.util.LatLng;
import com.alvenia.tea42.R;

public class LocationMessageSendItem extends BaseMessageItem {

    public TextView mLocation;

    public TextView mLength;

    public LocationMessageSendItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_location_message_send_item, this);
        
        findViews();
    }
    
    @Override
    protected void findViews() {
        super.findViews();
        mLocation = (TextView) findViewById(R.id.tv_location);
        mLength = (TextView) findViewById(R.id.tv_length);
    }
    
    @Override
    public void update(Object modal, int position) {
        // Declared final so the resend listener below can capture it and change its status.
        final EMMessage message = (EMMessage) modal;

        // 显示时间
        updateTime(mTime, position, message);

        LocationMessageBody locBody = (LocationMessageBody) message.getBody();
        mLocation.setText(locBody.getAddress());
        LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
        mLocation.setOnClickListener(new MapClickListener(loc, locBody.getAddress()));

        // 点击重发
        mStatus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Setting CREATE routes updateStatus into its default branch, which sends the
                // message again.
                message.status = EMMessage.Status.CREATE;
                updateStatus(message);
            }
        });
        // 根据实际情况发送消息
        updateStatus(message);
    }

}
