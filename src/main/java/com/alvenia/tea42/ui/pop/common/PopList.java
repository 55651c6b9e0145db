/*
 * A drop-down menu popup that shows one PopListItem per PopListVo beneath an anchor view. The list
 * is read once during construction, so later changes to it do not reach the rows. Each row gets
 * this popup and the UIEventInterface, so event handling lives in the rows rather than here.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.PopListVo;
import com.alvenia.tea42.ui.widget.menu.PopListItem;

import java.util.ArrayList;

public class PopList extends PopupWindow {

    private Context mContext;
    private UIEventInterface mInterface;

    private FrameLayout mGlobal;
    private LinearLayout mContainer;
    private ArrayList<PopListVo> mPopListVoArrayList;

    public PopList(Context context, ArrayList<PopListVo> popListVoArrayList, UIEventInterface uIEventInterface) {
        super(context);
        mContext = context;
        mInterface = uIEventInterface;
        mPopListVoArrayList = popListVoArrayList;
        init();
    }

    private void init() {
        mGlobal = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.p_list_menu, null);
        initView();
        setupPop();
    }

    /**
     * Clears any rows already in the inflated layout first. The container then holds exactly one
     * row per entry, in list order. An empty list gives an empty menu, and a null list throws
     * NullPointerException in the loop.
     */
    private void initView() {
        mContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_container);
        mContainer.removeAllViews();
        for (PopListVo popListVo : mPopListVoArrayList) {
            mContainer.addView(new PopListItem(mContext, this, popListVo, mInterface));
        }
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Uses the PopDown window animation, where the bottom popups in this package use PopUp.
        setAnimationStyle(R.style.PopDown);
    }

    /**
     * Places the menu below the anchor's bottom-left corner, with no offset.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

}
