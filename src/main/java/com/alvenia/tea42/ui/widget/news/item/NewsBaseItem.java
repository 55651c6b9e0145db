/*
 * Inflates a shared feed-item layout, keeps its title, content and bottom-bar views in public
 * fields, and lets subclasses choose which content block is shown. Subclasses fill these views
 * only after the constructor has run init. updateMode always shows the main text and hides the
 * expand text, then makes one of four blocks visible: impression, opinion, tags or images. The
 * image block is a grid three quarters of the screen wide. Its inner adapter shows at most nine
 * photos, each loaded at middle size into a center-cropped image view.
 */
package com.alvenia.tea42.ui.widget.news.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.ui.widget.common.RectImageView;
import com.alvenia.tea42.ui.widget.common.tag.TagContainer;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.widget.IgnoreGridView;
import com.alvenia.tea42.util.widget.SwipeLayout;

import java.util.List;

/**
 * 主页Item
 */
public class NewsBaseItem extends FrameLayout {
    public SwipeLayout mGlobal;
    public LinearLayout mFront;
    public TextView mRemove;

    public ImageView mTitleAvatar;
    public ImageView mTitleTag;
    public TextView mTitleName;
    public TextView mTitleTime;
    public ImageView mTitleArrow;

    public TextView mContentText;
    public TextView mContentTextOpen;
    public TextView mContentImpression;
    public GridLayout mOpinionContainer;
    public TextView mOpinionQuestion;
    public TextView mOpinionAnswer;
    public TagContainer mTagContainer;
    public IgnoreGridView mImageContainer;

    public TextView mBottomWatchText;
    public TextView mBottomGoodText;
    public TextView mBottomCommentText;
    public ImageView mBottomGoodImage;

    /**
     * Created once in init and attached to the image grid. Subclasses call its update with a
     * List<ImageVo> to refill the grid.
     */
    protected GridAdapter mInternalGridAdapter;

    public NewsBaseItem(Context context) {
        super(context);
        init();
    }

    public NewsBaseItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. The layout must be inflated into this view before any
     * findViewById call, because every field looks up a child of that inflated layout.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.w_news_item_holder, this);

        mGlobal = (SwipeLayout) findViewById(R.id.sl_global);
        mFront = (LinearLayout) findViewById(R.id.ll_front);
        mRemove = (TextView) findViewById(R.id.tv_remove);

        mTitleAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTitleTag = (ImageView) findViewById(R.id.iv_tag);
        mTitleName = (TextView) findViewById(R.id.tv_name);
        mTitleTime = (TextView) findViewById(R.id.tv_time);
        mTitleArrow = (ImageView) findViewById(R.id.iv_arrow);

        mContentText = (TextView) findViewById(R.id.tv_content);
        mContentTextOpen = (TextView) findViewById(R.id.tv_content_open);
        mContentImpression = (TextView) findViewById(R.id.tv_impression);
        mOpinionContainer = (GridLayout) findViewById(R.id.gl_opinion);
        mOpinionQuestion = (TextView) findViewById(R.id.tv_opinion_question);
        mOpinionAnswer = (TextView) findViewById(R.id.tv_opinion_answer);
        mTagContainer = (TagContainer) findViewById(R.id.tag_container);
        mImageContainer = (IgnoreGridView) findViewById(R.id.gv_image);

        mBottomWatchText = (TextView) findViewById(R.id.tv_watch);
        mBottomGoodText = (TextView) findViewById(R.id.tv_good);
        mBottomCommentText = (TextView) findViewById(R.id.tv_comment);
        mBottomGoodImage = (ImageView) findViewById(R.id.iv_good);

        // The grid may have no layout params yet. In that case MATCH_PARENT params are created so
        // that the width below has something to override.
        ViewGroup.LayoutParams params = mImageContainer.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The division happens before the multiplication, so the remainder is dropped first. For
        // example, 1080 / 4 * 3 = 810, and 1083 also gives 270 * 3 = 810.
        params.width = ScreenUtil.getScreenWidth(getContext()) / 4 * 3;
        mImageContainer.setLayoutParams(params);
        mInternalGridAdapter = new GridAdapter();
        mImageContainer.setAdapter(mInternalGridAdapter);
    }

    /**
     * Mode values accepted by updateMode. Any other value changes only the main and expand text
     * views and leaves the four blocks as they were.
     */
    protected static final int MODE_IMPRESSION = 1;
    protected static final int MODE_OPINION = 2;
    protected static final int MODE_TAG = 3;
    protected static final int MODE_IMAGE = 4;

    /**
     * Every branch sets all four blocks explicitly. A recycled item therefore never keeps a block
     * left visible by the previous event.
     */
    protected void updateMode(int mode) {
        mContentText.setVisibility(View.VISIBLE);
        mContentTextOpen.setVisibility(View.GONE);

        switch (mode) {
            case MODE_IMPRESSION: {
                mContentImpression.setVisibility(View.VISIBLE);
                mOpinionContainer.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
            }
            break;
            case MODE_OPINION: {
                mOpinionContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
            }
            break;
            case MODE_TAG: {
                mTagContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mOpinionContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
            }
            break;
            case MODE_IMAGE: {
                mImageContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mOpinionContainer.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Inner (non-static) class, so it can change the enclosing item's grid column count whenever
     * its data changes.
     */
    class GridAdapter extends BaseDataAdapter {
        @Override
        public void update(Object object) {
            // Replaces the whole list rather than appending. A single image uses 2 columns; any
            // other count, including zero, uses 3.
            dataList.clear();
            List<ImageVo> imageVoList = (List<ImageVo>) object;
            dataList.addAll(imageVoList);
            if (dataList.size() == 1) {
                mImageContainer.setNumColumns(2);
            } else {
                mImageContainer.setNumColumns(3);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Caps the cell count at nine. For example, 12 images give 9 cells, a 3 by 3 grid in
            // the 3-column layout.
            return dataList.size() <= 9 ? dataList.size() : 9;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A PhotoItem is created only when the grid has no recycled view to reuse. Otherwise
            // the existing one is rebound.
            if (convertView == null) {
                convertView = new PhotoItem(parent.getContext());
            }
            ((PhotoItem) convertView).update(dataList, position);
            return convertView;
        }
    }

    /**
     * One grid cell: a RectImageView that center-crops its image.
     */
    class PhotoItem extends RectImageView {
        public PhotoItem(Context context) {
            super(context);
            setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Receives the whole list and picks the element at position, so position must be below the
         * list size.
         */
        public void update(Object dataList, int position) {
            List<ImageVo> list = (List<ImageVo>) dataList;
            ImageVo imageVo = list.get(position);
            ImageLoaderHelper.displayNormal(imageVo.getMiddle(), this);
        }
    }
}
