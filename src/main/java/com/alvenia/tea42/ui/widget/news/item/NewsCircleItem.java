/*
 * Binds a SocialCircleInfo to the CircleItem views: it loads the big image, sets title and
 * description text, hides the arrow and sets a white background. setAdapter casts to
 * NewsAdapter_old and keeps the result. reset does nothing.
 */
package com.alvenia.tea42.ui.widget.news.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsAdapter_old;
import com.alvenia.tea42.ui.widget.news.base.CircleItem;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class NewsCircleItem extends CircleItem {


    public SocialCircleInfo mInfo;
    public NewsAdapter_old mAdapter;


    public NewsCircleItem(Context context) {
        this(context, null);
    }

    public NewsCircleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void update(Object object, int position) {
        // The object must be a SocialCircleInfo whose getImageVo() is non-null, or the cast or the
        // getBig() call throws.
        mInfo = (SocialCircleInfo) object;
        ImageLoaderHelper.displayNormal(mInfo.getImageVo().getBig(), mTitleImage);
        mTitle.setText(mInfo.getTitle());
        mDesc.setText(mInfo.getDescriptionStr());
        mArrow.setVisibility(View.GONE);
        setBackgroundColor(getResources().getColor(R.color.white));

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (NewsAdapter_old) adapter;
    }

    @Override
    public void reset() {

    }
}
