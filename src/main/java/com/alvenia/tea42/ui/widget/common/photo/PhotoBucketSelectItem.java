/*
 * A square, checkable grid cell for one local image. update binds an ImageItem: it mirrors the
 * item's selected flag in the check box and a mask overlay, and opens a gallery screen when the
 * photo is tapped. When the check changes, it updates the item and notifies the
 * ImageCategorySelectAdapter. New selections are capped by comparing the LocalPhotoHelper selected
 * count with ImageBucketSelectActivity.mRestNum. reset detaches the check listener so update can
 * set the check state without firing it.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.photo.ImageCategorySelectAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.activity.common.image.ImageBucketSelectActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.photo.LocalPhotoHelper;

public class PhotoBucketSelectItem extends FrameLayout implements ItemInterface {

    private ImageView mPhoto;
    private ImageView mMask;
    private CheckBox mCheck;

    private ImageCategorySelectAdapter mAdapter;
    private ImageItem mImageItem;


    public PhotoBucketSelectItem(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.w_photo_category_select_item, this);
        mPhoto = (ImageView) findViewById(R.id.iv_photo);
        mMask = (ImageView) findViewById(R.id.iv_mask);
        mCheck = (CheckBox) findViewById(R.id.cb);

        // Three cells across with two 1dp gaps and no side padding; e.g. a 1080px width with a 3px
        // gap gives (1080 - 6) / 3 = 358px.
        int size = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 1) * 2) / 3;
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
        setLayoutParams(layoutParams);

        mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }


    @Override
    public void update(Object obj, int type) {
        // Must run before setChecked below; otherwise the previous binding's listener would fire
        // and change the old item and notify the adapter.
        reset();
        mImageItem = (ImageItem) obj;

        if (mImageItem.isSelected) {
            mCheck.setChecked(true);
            mMask.setVisibility(VISIBLE);
        } else {
            mCheck.setChecked(false);
            mMask.setVisibility(GONE);
        }

        mPhoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so this cell needs an Activity context for a
                // photo tap to work.
                IntentUtil.startPhotoBucketGalleryActivityForResult((Activity) getContext(), mImageItem);

            }
        });

        mCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // An equal count means the limit is reached, so the check is undone. Undoing
                    // it fires this listener again with false, which runs the unchecked branch: it
                    // clears the flag, notifies the adapter for this item and hides the mask.
                    if (LocalPhotoHelper.getInstance().getSelectedCount() == ImageBucketSelectActivity.mRestNum) {
                        mCheck.setChecked(false);
                        Notifier.t("无法选择更多照片");
                    } else {
                        mImageItem.isSelected = isChecked;
                        mAdapter.handleClick(mImageItem);
                        mMask.setVisibility(VISIBLE);
                    }
                } else {
                    mImageItem.isSelected = isChecked;
                    mAdapter.handleClick(mImageItem);
                    mMask.setVisibility(GONE);
                }
            }
        });


        ImageLoaderHelper.displayLocal(mImageItem.imagePath, mPhoto);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (ImageCategorySelectAdapter) adapter;
    }


    @Override
    public void reset() {
        mCheck.setOnCheckedChangeListener(null);
    }
}
