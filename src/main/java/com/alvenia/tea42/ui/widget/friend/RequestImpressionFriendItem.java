/*
 * Row for requesting impressions from a friend: update binds a ShortUserInfo, shows its small
 * avatar and name, and wires the status view to RequestFriendImpressionAdapter.handleClick. The
 * contact-name view is hidden in the constructor and nothing here shows it again. Whether the
 * request was already sent decides the status label, its style and whether the button is enabled.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.RequestFriendImpressionAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;

public class RequestImpressionFriendItem extends LinearLayout implements ItemInterface {
    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mContactName;
    private TextView mStatus;

    private RequestFriendImpressionAdapter mAdapter;
    private ShortUserInfo shortUserInfo;

    public RequestImpressionFriendItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_friend_request_impression_item, this);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mContactName = (TextView) findViewById(R.id.tv_contact_name);
        mStatus = (TextView) findViewById(R.id.tv_status);
        mContactName.setVisibility(GONE);
    }

    @Override
    public void update(Object obj, int position) {

        shortUserInfo = (ShortUserInfo) obj;

        mAvatar.setAvatar(shortUserInfo.getImageVo_avatar().getSmall());

        mName.setText(shortUserInfo.getName());

        // The listener is set on every bind, but the sent branch disables the view, so it takes no
        // taps; setAdapter must run before an enabled status is tapped.
        mStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.handleClick(shortUserInfo);
            }
        });


        // Both branches set text, enabled state, background and colour together, so a recycled row
        // never mixes a sent label with the active button style.
        if (shortUserInfo.isSend()) {
            mStatus.setText("请求已发送");
            mStatus.setEnabled(false);
            mStatus.setBackgroundColor(Color.TRANSPARENT);
            mStatus.setTextColor(getResources().getColor(R.color.gray_1));
        } else {
            mStatus.setText("请求印象");
            mStatus.setEnabled(true);
            mStatus.setBackgroundResource(R.drawable.btn_blue_hollow);
            mStatus.setTextColor(getResources().getColorStateList(R.color.text_blue2white));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {

        mAdapter = (RequestFriendImpressionAdapter) adapter;
    }
}
