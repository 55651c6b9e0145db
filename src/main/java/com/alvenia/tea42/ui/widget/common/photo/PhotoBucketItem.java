/*
 * A list row for one image bucket that shows the bucket name, its image count, a check mark when
 * the bucket is selected, and the bucket's first image as a cover. Tapping the row hands the bound
 * bucket to the PhotoBuckAdapter given through setAdapter, which must be set before any tap.
 */
package com.alvenia.tea42.ui.widget.common.photo;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.common.image.ImageBucket;
import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.photo.PhotoBuckAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoBucketItem extends FrameLayout implements ItemInterface {

    private ImageView mPhoto;
    private TextView mTitle;
    private TextView mNumber;
    private ImageView mCheck;
    private PhotoBuckAdapter mAdapter;

    /**
     * Holds the bucket from the latest update; the click handler reads it at tap time.
     */
    private ImageBucket mImageBucket;

    public PhotoBucketItem(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context) {
        inflate(context, R.layout.w_photo_bucket_item, this);
        mPhoto = (ImageView) findViewById(R.id.iv_photo);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mNumber = (TextView) findViewById(R.id.tv_number);
        mCheck = (ImageView) findViewById(R.id.iv_check);
    }


    @Override
    public void update(Object obj, int type) {
        mImageBucket = (ImageBucket) obj;
        mTitle.setText(mImageBucket.bucketName);
        // The count is the size of the image list with a fixed suffix appended.
        mNumber.setText(mImageBucket.imageItemList.size() + "张");

        if (mImageBucket.isSelected) {
            mCheck.setImageResource(R.drawable.tag_check_black);
        } else {
            // Clearing the drawable removes a check mark left over from a selected bucket that
            // this recycled row showed before.
            mCheck.setImageDrawable(null);
        }

        if (!EmptyUtil.isEmpty(mImageBucket.imageItemList)) {
            ImageItem imageItem = mImageBucket.imageItemList.get(0);
            ImageLoaderHelper.displayLocal(imageItem.imagePath, mPhoto);
        } else {
            // An empty bucket gets a default image. Any load still pending for this view is
            // cancelled first so it cannot replace that default.
            ImageLoader.getInstance().cancelDisplayTask(mPhoto);
            mPhoto.setImageResource(R.drawable.default_image);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mAdapter.handleClick(mImageBucket);
            }
        });
    }


    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (PhotoBuckAdapter) adapter;
    }


    @Override
    public void reset() {

    }
}
