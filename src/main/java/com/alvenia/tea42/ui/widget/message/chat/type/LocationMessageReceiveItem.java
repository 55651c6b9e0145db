/*
 * Row for a received location message: it shows the timestamp, partner avatar and address, and
 * opens the map screen when the address is clicked.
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

/**
 * 接收地图方向消息的item
 */
public class LocationMessageReceiveItem extends BaseMessageItem {
    public TextView mLocation;
    
    public LocationMessageReceiveItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_location_message_receive_item, this);
        
        findViews();
    }
    
    @Override
    protected void findViews() {
        super.findViews();
        
        mLocation = (TextView) findViewById(R.id.tv_location);
    }
    
    @Override
    public void update(Object modal, int position) {
        mUsername.setVisibility(View.GONE);

        EMMessage message = (EMMessage) modal;

        // 显示时间
        updateTime(mTime, position, message);
        updateAvatar(mAvatar);

        LocationMessageBody locBody = (LocationMessageBody) message.getBody();
        // The same address string is both displayed and passed to the map screen along with the
        // coordinates.
        mLocation.setText(locBody.getAddress());
        LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
        mLocation.setOnClickListener(new MapClickListener(loc, locBody.getAddress()));
    }

}
