/*
 * Shows a popup holding an optional title and content line, with an arrow image lined up under the
 * horizontal centre of an anchor view. The constructor inflates the layout, binds its views, hides
 * whichever text is empty and sets up the window. show() first registers a one-shot layout
 * listener that places the arrow, then shows the window, so the arrow moves on the popup's first
 * layout pass. Tapping the tip only dismisses it. Every dismissal, including an outside touch,
 * then calls TipClicker.click().
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

/**
 * 标题：PopTipDown
 * 功能：带指示箭头的提示弹窗
 */
public class PopTipDown extends PopupWindow {
    /**
     * Bottom padding under the arrow, converted from 10dp to pixels once when the class loads, so
     * App.instance must already be set by then.
     */
    private static final int paddingBottomPrefix = ScreenUtil.dip2px(App.instance, 10);

    private Context context;
    private View mGlobal;
    private LinearLayout mTip;
    private TextView mTitle;
    private TextView mContent;

    private ImageView mPoint;

    private String title;
    private String content;

    private TipClicker mClicker;

    public PopTipDown(Context context, String title, String content, TipClicker clicker) {
        super(context);
        this.context = context;
        this.title = title;
        this.content = content;
        mClicker = clicker;
        init(context);
    }

    private void init(Context context){
        mGlobal = LayoutInflater.from(context).inflate(R.layout.p_tip_down, null);
        initView();
        setupView();
        setupPop();
    }

    private void initView(){
        mTip = (LinearLayout) mGlobal.findViewById(R.id.ll_tip);
        mTitle = (TextView) mGlobal.findViewById(R.id.tv_title);
        mContent = (TextView) mGlobal.findViewById(R.id.tv_content);
        mPoint = (ImageView) mGlobal.findViewById(R.id.iv_point);
    }

    private void setupView(){
        // A null or empty title hides its TextView, so no blank line takes up room; the content
        // line below follows the same rule.
        if (title != null && !title.equals("")) {
            mTitle.setText(title);
        } else {
            mTitle.setVisibility(View.GONE);
        }

        if (content != null && !content.equals("")) {
            mContent.setText(content);
        } else {
            mContent.setVisibility(View.GONE);
        }

        // The tap does not call the callback directly; the dismiss listener set in setupPop does.
        mTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupPop(){
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        // Runs for any dismissal (tap, outside touch, back), so click() means "the tip closed"
        // rather than "the tip was tapped".
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mClicker != null) {
                    mClicker.click();
                }
            }
        });
    }

    public void show(View v) {
        updatePointLocation(v);
        // yOffset is the vertical middle of v in its parent's coordinates, e.g. top 200 and bottom
        // 300 give 250; with Gravity.BOTTOM that offset is counted up from the bottom of the
        // window.
        int top = v.getTop();
        int bottom = v.getBottom();
        int yOffset = (top + bottom) / 2;
        showAtLocation(v, Gravity.BOTTOM, 0,  yOffset);
    }

    /**
     * The arrow's width is known only after layout, so its padding is set in a global layout
     * callback. dist is the middle of v, e.g. left 100 and right 300 give 200. With an arrow 40px
     * wide, the left padding is 180, which centres the arrow on x = 200. The listener removes
     * itself first so it runs once, and update() then re-applies the window with the new padding.
     */
    private void updatePointLocation(final View v) {
        final int dist;
        final int offSetLeft = v.getLeft();
        final int offSetRight = v.getRight();
        dist = (offSetLeft + offSetRight) / 2;

        mPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mPoint.setPadding(dist - mPoint.getMeasuredWidth() / 2, 0, 0, paddingBottomPrefix);
                PopTipDown.this.update();
            }
        });
    }

    public interface TipClicker {
        void click();
    }
}
