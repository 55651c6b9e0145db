/*
 * A popup with three fixed options that appears at the bottom of the window over a caller-supplied
 * mask view. Each option reports its constant (UU, WX or CONTACTS) to the IClick listener and then
 * dismisses the window. show makes the mask visible and fades it in. The dismiss listener hides
 * the mask again and plays a fade-out. The mask must be non-null, since both show and dismissal
 * use it.
 */
package com.alvenia.tea42.ui.pop;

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

public class PopSingleRecommend extends PopupWindow {

    private Context context;
    private IClick mListener;
    /**
     * The caller owns this dimming overlay; this class only toggles its visibility and runs its
     * animations.
     */
    private ImageView mMask;

    private FrameLayout mGlobal;

    private TextView mUU;
    private TextView mWx;
    private TextView mContacts;

    /**
     * Codes passed to IClick.handleItemClick: 1, 2 or 3, one per option.
     */
    public static final int UU = 1;
    public static final int WX = 2;
    public static final int CONTACTS = 3;

    public PopSingleRecommend(Context context, IClick listener, ImageView mask) {
        super(context);
        this.context = context;
        mListener = listener;
        mMask = mask;
        init(context);
    }

    private void init(Context context) {
        mGlobal = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.p_single_recommend, null);
        initView();
        setupPop();
    }

    private void initView() {
        mUU = (TextView) mGlobal.findViewById(R.id.tv_uu);
        mWx = (TextView) mGlobal.findViewById(R.id.tv_wx);
        mContacts = (TextView) mGlobal.findViewById(R.id.tv_contacts);

        mUU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the window is still showing when it is
                // called. mListener must be non-null.
                mListener.handleItemClick(UU);
                dismiss();
            }
        });

        mWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.handleItemClick(WX);
                dismiss();
            }
        });

        mContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.handleItemClick(CONTACTS);
                dismiss();
            }
        });
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background, together with outside-touchable and focusable, lets a tap outside
        // the window or the back key dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopUp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The mask is set GONE first, and its fade-out animation is then started on it.
                mMask.setVisibility(View.GONE);
                mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    public void show(View anchor) {
        // The anchor only supplies the window. Gravity.BOTTOM with zero offsets puts the popup at
        // the bottom edge.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        mMask.setVisibility(View.VISIBLE);
        mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha));
        // Re-applies the window's current settings to the popup now showing.
        update();
    }

}
