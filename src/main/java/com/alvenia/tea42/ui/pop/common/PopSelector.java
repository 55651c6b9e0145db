/*
 * A bottom selector popup that lists one SelectorItem per SelectorVo over a caller-supplied mask.
 * show raises the window above the navigation bar when the device has one, and fades the mask in.
 * The dismiss listener hides the mask and plays its fade-out. The mask must therefore be non-null
 * for both show and dismissal.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.widget.menu.SelectorItem;
import com.alvenia.tea42.util.SystemUtil;

import java.util.ArrayList;

public class PopSelector extends PopupWindow {

    private Context mContext;
    private UIEventInterface mInterface;
    private ImageView mMask;

    private FrameLayout mGlobal;
    private LinearLayout mContainer;
    private ArrayList<SelectorVo> mSelectorVoArrayList;

    public PopSelector(Context context, ArrayList<SelectorVo> selectorVoArrayList, UIEventInterface uIEventInterface, ImageView mask) {
        super(context);
        mContext = context;
        mInterface = uIEventInterface;
        mSelectorVoArrayList = selectorVoArrayList;
        mMask = mask;
        init();
    }

    private void init() {
        mGlobal = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.p_more_menu, null);
        initView();
        setupPop();
    }

    /**
     * Clears the container, then adds one row per entry in list order. Each row receives this
     * popup and the event interface. The list is read only here, during construction.
     */
    private void initView() {
        mContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_container);
        mContainer.removeAllViews();
        for (SelectorVo moreMenuVo : mSelectorVoArrayList) {
            mContainer.addView(new SelectorItem(mContext, this, moreMenuVo, mInterface));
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
        // Runs on every dismissal, whatever triggers it: an outside tap, the back key or a
        // dismiss() call from a row.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
                mMask.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    public void show(View anchor) {
        // When a navigation bar is present, its height becomes the y offset measured up from the
        // bottom. For example, a 96-pixel bar lifts the popup 96 pixels, so its bottom edge meets
        // the top of the bar. Without a bar the offset is 0.
        if (SystemUtil.checkDeviceHasNavigationBar(mContext)) {
            showAtLocation(anchor, Gravity.BOTTOM, 0, SystemUtil.getNavigationBarHeight(mContext));
        } else {
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
        mMask.setVisibility(View.VISIBLE);
        mMask.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.popwindow_bg_alpha));
        // Re-applies the window's current settings once it is showing.
        update();
    }

}
