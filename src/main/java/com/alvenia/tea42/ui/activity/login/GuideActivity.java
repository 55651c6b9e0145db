/*
 * Intro pager with four indicator dots. Selecting a page turns all dots gray and then highlights
 * the dot for that position. The adapter receives this activity as its UIEventInterface, and any
 * event it raises opens the main activity with argument 1 and closes the guide.
 */
package com.alvenia.tea42.ui.activity.login;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.login.GuidePagerAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.IntentUtil;

public class GuideActivity extends BaseActivity implements UIEventInterface, ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private GuidePagerAdapter mAdapter;
    private ImageView mPoint1;
    private ImageView mPoint2;
    private ImageView mPoint3;
    private ImageView mPoint4;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_guide);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mPoint1 = (ImageView) findViewById(R.id.iv_point_1);
        mPoint2 = (ImageView) findViewById(R.id.iv_point_2);
        mPoint3 = (ImageView) findViewById(R.id.iv_point_3);
        mPoint4 = (ImageView) findViewById(R.id.iv_point_4);
        mViewPager.setOnPageChangeListener(this);
        mAdapter = new GuidePagerAdapter(this);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void event(Object obj, int type) {
        IntentUtil.startMainActivity(this, 1);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
       selectPoint(position);
    }

    /**
     * 选择点
     */
    private void selectPoint(int position){
        // All dots are reset to gray first, so exactly one is highlighted for positions 0 to 3;
        // any other position leaves all four gray.
        mPoint1.setImageResource(R.drawable.point_gray_middle);
        mPoint2.setImageResource(R.drawable.point_gray_middle);
        mPoint3.setImageResource(R.drawable.point_gray_middle);
        mPoint4.setImageResource(R.drawable.point_gray_middle);
        switch (position){
            case 0:
                mPoint1.setImageResource(R.drawable.point_pink_middle);
                break;
            case 1:
                mPoint2.setImageResource(R.drawable.point_pink_middle);
                break;
            case 2:
                mPoint3.setImageResource(R.drawable.point_pink_middle);
                break;
            case 3:
                mPoint4.setImageResource(R.drawable.point_pink_middle);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
