/*
 * A square grid cell that shows either a local image or an add-photo placeholder, and forwards
 * taps to the owning NewStoryGridAdapter. The adapter must be supplied through setAdapter before a
 * cell can be tapped, because the click handler calls it directly.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.story.NewStoryGridAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class NewStoryPhotoItem extends ImageView implements ItemInterface {

    private NewStoryGridAdapter mAdapter;

    public NewStoryPhotoItem(Context context) {
        super(context);
        init();
    }


    private void init() {
        int padding = getResources().getDimensionPixelSize(R.dimen.horizontal_margin);
        int space = ScreenUtil.dip2px(getContext(), 1);
        // Three cells fit across the screen width minus both side paddings and two 1dp gaps; e.g.
        // a 1080px screen with 48px padding and a 3px gap gives (1080 - 96 - 6) / 3 = 326px.
        int realSize = (ScreenUtil.getScreenWidth(getContext()) - padding * 2 - space * 2) / 3;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(realSize, realSize);
        setLayoutParams(layoutParams);
        setScaleType(ScaleType.CENTER_CROP);
    }


    @Override
    public void update(Object obj, int type) {
        if (obj instanceof ImageItem) {
            ImageItem imageItem = (ImageItem) obj;
            ImageLoaderHelper.displayLocal(imageItem.imagePath, this);
        } else {
            // Cancels any load still pending for this recycled view, so an earlier image cannot
            // land on top of the placeholder.
            ImageLoader.getInstance().cancelDisplayTask(this);
            setImageResource(R.drawable.add_photo);
        }

        // Rebound on every update so a recycled cell reports the object it shows now, not one from
        // an earlier binding.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.handleClick(obj);
            }
        });

    }


    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (NewStoryGridAdapter) adapter;
    }


    @Override
    public void reset() {

    }
}
