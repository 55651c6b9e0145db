/*
 * A full-screen guide popup that pairs a ViewPager with six page-indicator dots. initView inflates
 * the layout and binds the dots. It then builds the adapter with this popup, attaches it to the
 * pager, and only afterwards passes it the type. Page selection drives selectPoint, which
 * highlights the dot for the current page. The type argument is passed only to initPoint and to
 * the adapter.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.guide.PopGuideViewPagerAdapter;

public class PopGuideViewPager extends PopupWindow {

    /**
     * The views and the adapter are public fields. Any class holding this popup can reach them,
     * including the adapter, which is given this popup.
     */
    public View mGlobal;
    public ViewPager mViewPager;
    public ImageView mPoint0;
    public ImageView mPoint1;
    public ImageView mPoint2;
    public ImageView mPoint3;
    public ImageView mPoint4;
    public ImageView mPoint5;

    public PopGuideViewPagerAdapter mAdapter;

    public static final int MATCH_MAKE = 1;

    public PopGuideViewPager(Context context, int type) {
        super(context);
        init(context, type);
    }

    private void init(Context context, int type) {
        initView(context, type);
        setupPop();
    }

    private void initView(Context context, int type) {
        mGlobal = LayoutInflater.from(context).inflate(R.layout.p_guide_view_pager, null);

        mViewPager = (ViewPager) mGlobal.findViewById(R.id.vp_content);

        mPoint0 = (ImageView) mGlobal.findViewById(R.id.iv_point_0);
        mPoint1 = (ImageView) mGlobal.findViewById(R.id.iv_point_1);
        mPoint2 = (ImageView) mGlobal.findViewById(R.id.iv_point_2);
        mPoint3 = (ImageView) mGlobal.findViewById(R.id.iv_point_3);
        mPoint4 = (ImageView) mGlobal.findViewById(R.id.iv_point_4);
        mPoint5 = (ImageView) mGlobal.findViewById(R.id.iv_point_5);
        initPoint(type);

        // The adapter is attached to the pager before update(type) tells it which content type to
        // use.
        mAdapter = new PopGuideViewPagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
        // Only page selection is handled; the scroll callbacks are left empty.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mAdapter.update(type);
    }

    private void initPoint(int type) {
    }

    /**
     * Resets all six dots to the normal image, then marks one as selected. For example, position 3
     * leaves only mPoint3 selected. Any index outside 0 to 5 leaves every dot normal.
     */
    private void selectPoint(int index) {
        mPoint0.setImageResource(R.drawable.point_normal);
        mPoint1.setImageResource(R.drawable.point_normal);
        mPoint2.setImageResource(R.drawable.point_normal);
        mPoint3.setImageResource(R.drawable.point_normal);
        mPoint4.setImageResource(R.drawable.point_normal);
        mPoint5.setImageResource(R.drawable.point_normal);

        switch (index) {
            case 0:
                mPoint0.setImageResource(R.drawable.point_selected);
                break;
            case 1:
                mPoint1.setImageResource(R.drawable.point_selected);
                break;
            case 2:
                mPoint2.setImageResource(R.drawable.point_selected);
                break;
            case 3:
                mPoint3.setImageResource(R.drawable.point_selected);
                break;
            case 4:
                mPoint4.setImageResource(R.drawable.point_selected);
                break;
            case 5:
                mPoint5.setImageResource(R.drawable.point_selected);
                break;
        }
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the popup covers the whole area of the window it is
        // shown in.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent background still counts as a background. With outside-touchable and
        // focusable set, outside taps and the back key can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

}
