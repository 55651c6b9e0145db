/*
 * A bottom share popup with two fixed share targets and a cancel button; the type string decides
 * which targets appear. A tap on a target reports WX_FRIEND_CIRCLE or WX_FRIEND to IClick and then
 * dismisses. Cancel only dismisses. show fades the caller's mask in, and the dismiss listener
 * hides it and fades it out. Unlike PopShare, show applies no navigation-bar offset.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;

public class PopShareOld extends PopupWindow {

    private Context context;
    private String type;
    private IClick mListener;
    private ImageView mMask;

    private FrameLayout mGlobal;

    private TextView mCancel;
    private TextView mWxFriendCircle;
    private TextView mWxFriend;

    /**
     * Any type other than WX_FRIEND_CIRCLE or WX_FRIEND, WX_ALL among them, leaves both targets
     * visible.
     */
    public static final String WX_ALL = "wx_all";
    public static final String WX_FRIEND_CIRCLE = "wx_friend_circle";
    public static final String WX_FRIEND = "wx_friend";

    public PopShareOld(Context context, String type, IClick listener, ImageView mask) {
        super(context);
        this.context = context;
        this.type = type;
        mListener = listener;
        mMask = mask;
        init(context);
    }

    private void init(Context context) {
        mGlobal = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.p_share_old, null);
        initView();
        setupPop();
    }

    private void initView() {
        mCancel = (TextView) mGlobal.findViewById(R.id.tv_cancel);
        mWxFriendCircle = (TextView) mGlobal.findViewById(R.id.tv_wx_friend_circle);
        mWxFriend = (TextView) mGlobal.findViewById(R.id.tv_wx_friend);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports nothing to the listener; only the dismiss listener's mask
                // handling follows.
                dismiss();
            }
        });
        mWxFriendCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the same string constant that type uses, and it runs
                // before dismiss. mListener must be non-null.
                mListener.handleItemClick(WX_FRIEND_CIRCLE);
                dismiss();
            }
        });
        mWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.handleItemClick(WX_FRIEND);
                dismiss();
            }
        });

        // type must be non-null, because equals is called on it. A type of WX_FRIEND_CIRCLE hides
        // the friend option, and WX_FRIEND hides the friend-circle option, so exactly one target
        // remains.
        if (type.equals(WX_FRIEND_CIRCLE)) {
            mWxFriend.setVisibility(View.GONE);
        } else if (type.equals(WX_FRIEND)) {
            mWxFriendCircle.setVisibility(View.GONE);
        }
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopUp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
                mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    public void show(View anchor) {
        // Placed at the bottom edge with zero offsets. The anchor only supplies the window.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        mMask.setVisibility(View.VISIBLE);
        mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha));
        // Re-applies the window's current settings once it is showing.
        update();
    }

}
