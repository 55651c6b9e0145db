/*
 * A bottom share sheet with a title, one ShareItem per ShareTypeVo, and a cancel button that only
 * dismisses. The share rows receive this popup and the UIEventInterface, so they handle their own
 * events. show lifts the sheet above the navigation bar when there is one and fades the caller's
 * mask in. The dismiss listener hides the mask and fades it out, so the mask must be non-null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.ui.widget.common.share.ShareItem;
import com.alvenia.tea42.util.SystemUtil;

import java.util.ArrayList;

public class PopShare extends PopupWindow {

    /**
     * Constructor values kept for initView, which runs inside the constructor after they are
     * assigned.
     */
    private Context context;
    private String title;
    private ArrayList<ShareTypeVo> mShareTypeVoList;
    private UIEventInterface mListener;
    private ImageView mMask;

    private LinearLayout mGlobal;
    private TextView mTitle;
    private LinearLayout mContainer;
    private TextView mCancel;

    public PopShare(Context context, String title, ArrayList<ShareTypeVo> shareTypeVoArrayList, UIEventInterface eventInterface, ImageView mask) {
        super(context);
        this.context = context;
        this.title = title;
        mShareTypeVoList = shareTypeVoArrayList;
        mListener = eventInterface;
        mMask = mask;
        init(context);
    }

    private void init(Context context) {
        mGlobal = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.p_share, null);
        initView();
        setupPop();
    }

    private void initView() {
        mTitle = (TextView) mGlobal.findViewById(R.id.tv_title);
        mCancel = (TextView) mGlobal.findViewById(R.id.tv_cancel);
        mContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_container);

        mTitle.setText(title);
        // Cancel only closes the sheet. No event reaches mListener, though the dismiss listener
        // still hides the mask.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Clears the container, then adds one ShareItem per entry in list order. An empty list
        // leaves only the title and the cancel button, and a null list throws
        // NullPointerException.
        mContainer.removeAllViews();
        for (ShareTypeVo shareTypeVo : mShareTypeVoList) {
            mContainer.addView(new ShareItem(context, this, shareTypeVo, mListener));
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
        // Runs on every dismissal: cancel, an outside tap, the back key, or a dismiss() call from
        // a share row.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
                mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    public void show(View anchor) {
        // With a navigation bar, its height is used as the upward y offset from the bottom edge.
        // For example, a 126-pixel bar places the sheet 126 pixels up. Otherwise the offset is 0.
        if (SystemUtil.checkDeviceHasNavigationBar(context)) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, SystemUtil.getNavigationBarHeight(context));
        } else {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        mMask.setVisibility(View.VISIBLE);
        mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha));
        // Re-applies the window's current settings once it is showing.
        update();
    }

}
