/*
 * Static header that only inflates the request-impression header layout into this linear layout;
 * it keeps no state and has no update method.
 */
package com.alvenia.tea42.ui.widget.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.alvenia.tea42.R;

public class RequestImpressionFriendHeader extends LinearLayout {

    public RequestImpressionFriendHeader(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_friend_request_impression_header, this);
    }
}
