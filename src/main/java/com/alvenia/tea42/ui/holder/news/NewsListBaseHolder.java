/*
 * Binds one news list row. The constructor looks up every child view once. Subclasses then call
 * updateMode to show one of four content blocks (impression text, opinion grid, tag container,
 * image grid) and hide the other three. The image grid is sized to three quarters of the width
 * returned by ScreenUtil. It is fed by an inner GridAdapter, which shows up to nine ImageVo items
 * through reused PhotoItem views and picks its column count from the list size.
 */
package com.alvenia.tea42.ui.holder.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

public class NewsListBaseHolder extends RecyclerView.ViewHolder {

    /**
     * Mode values accepted by updateMode; any other value leaves the four content blocks with
     * whatever visibility they already had.
     */
    protected static final int MODE_IMPRESSION = 1;
	protected static final int MODE_OPINION = 2;
	protected static final int MODE_TAG = 3;
	protected static final int MODE_IMAGE = 4;

	public SwipeLayout mGlobal;
	public TextView mRemove;
	public LinearLayout mFront;
    public ImageView mTitleAvatar;
    public ImageView mTitleTag;
    public TextView mTitleName;
    public TextView mTitleInfo;
    public TextView mTitleTime;
    public ImageView mTitleArrow;
    public ImageView mTitleTop;
    public TextView mContentTopic;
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
	 * init runs from the constructor, so every public view field is filled before the holder is
	 * ever bound.
	 */
	public NewsListBaseHolder(View itemView) {
		super(itemView);
		init();
	}

	private void init() {
		mGlobal = (SwipeLayout)itemView.findViewById(R.id.sl_global);
		mFront = (LinearLayout)itemView.findViewById(R.id.ll_front);
		mRemove = (TextView)itemView.findViewById(R.id.tv_remove);
		mTitleAvatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
		mTitleTag = (ImageView)itemView.findViewById(R.id.iv_tag);
		mTitleName = (TextView)itemView.findViewById(R.id.tv_name);
		mTitleInfo = (TextView)itemView.findViewById(R.id.tv_info);
		mTitleTime = (TextView)itemView.findViewById(R.id.tv_time);
		mTitleArrow = (ImageView)itemView.findViewById(R.id.iv_arrow);
		mTitleTop = (ImageView)itemView.findViewById(R.id.iv_top);
		mContentTopic = (TextView)itemView.findViewById(R.id.tv_topic);
		mContentText = (TextView)itemView.findViewById(R.id.tv_content);
		mContentTextOpen = (TextView)itemView.findViewById(R.id.tv_content_open);
		mContentImpression = (TextView)itemView.findViewById(R.id.tv_impression);
		mOpinionContainer = (GridLayout)itemView.findViewById(R.id.gl_opinion);
		mOpinionQuestion = (TextView)itemView.findViewById(R.id.tv_opinion_question);
		mOpinionAnswer = (TextView)itemView.findViewById(R.id.tv_opinion_answer);
        mTagContainer = (TagContainer)itemView.findViewById(R.id.tag_container);
        mImageContainer = (IgnoreGridView)itemView.findViewById(R.id.gv_image);
        mBottomWatchText = (TextView)itemView.findViewById(R.id.tv_watch);
        mBottomGoodText = (TextView)itemView.findViewById(R.id.tv_good);
        mBottomCommentText = (TextView)itemView.findViewById(R.id.tv_comment);
        mBottomGoodImage = (ImageView)itemView.findViewById(R.id.iv_good);
		// adjust image size
		ViewGroup.LayoutParams params = mImageContainer.getLayoutParams();
		// A container with no layout params yet gets a fresh MATCH_PARENT pair so the width below
		// has somewhere to be written; in that case the height stays MATCH_PARENT.
		if(params == null) {
			params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		// The division happens first in integers, so a width of 1080 gives 1080 / 4 = 270, then
		// 270 * 3 = 810 pixels; any remainder of the division by 4 is dropped before the multiply.
		params.width = ScreenUtil.getScreenWidth(itemView.getContext()) / 4 * 3;
		mImageContainer.setLayoutParams(params);
		// The grid adapter is created once per holder and reused; rebinding only calls its update
		// with a new list.
		mInternalGridAdapter = new GridAdapter();
		mImageContainer.setAdapter(mInternalGridAdapter);
	}

	protected void updateMode(int mode){
		// Both text views are reset on every call, even for an unknown mode, so a row recycled
		// from another item never keeps mContentTextOpen visible.
		mContentText.setVisibility(View.VISIBLE);
		mContentTextOpen.setVisibility(View.GONE);
		switch (mode){
			case MODE_IMPRESSION:
                mContentImpression.setVisibility(View.VISIBLE);
                mOpinionContainer.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
                break;
            case MODE_OPINION:
                mOpinionContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
                break;
            case MODE_TAG:
                mTagContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mOpinionContainer.setVisibility(View.GONE);
                mImageContainer.setVisibility(View.GONE);
                break;
            case MODE_IMAGE:
                mImageContainer.setVisibility(View.VISIBLE);
                mContentImpression.setVisibility(View.GONE);
                mOpinionContainer.setVisibility(View.GONE);
                mTagContainer.setVisibility(View.GONE);
                break;
			default:
				break;
		}
	}

	/**
	 * Grid cell for one image; CENTER_CROP fills the cell and trims the overflow instead of
	 * leaving empty bands.
	 */
	class PhotoItem extends RectImageView {
		public PhotoItem(Context context) {
			super(context);
			setScaleType(ScaleType.CENTER_CROP);
		}
		@SuppressWarnings("unchecked")
		public void update(Object obj, int position) {
			List<ImageVo> imageList = (List<ImageVo>)obj;
			// obj must be a List of ImageVo with an entry at position; that entry's middle-size
			// URL is handed to the image loader for this view.
			ImageVo imageVo = imageList.get(position);
			ImageLoaderHelper.displayNormal(imageVo.getMiddle(), this);
		}
	}
    protected GridAdapter mInternalGridAdapter;
	public class GridAdapter extends BaseDataAdapter {

		@SuppressWarnings("unchecked")
		@Override
		public void update(Object obj) {
			// Clearing first makes update a full replace, so images from the previously bound item
			// never mix with the new ones.
			dataList.clear();
			List<ImageVo> list = (List<ImageVo>)obj;
			dataList.addAll(list);
			// A single image gets two columns so it takes half the grid width instead of a third;
			// zero images, or two or more, use three columns.
			if(dataList.size() == 1) {
				mImageContainer.setNumColumns(2);
			}else {
				mImageContainer.setNumColumns(3);
			}
			notifyDataSetChanged();
		}
		@Override
		public int getCount() {
			// Caps the grid at nine cells, a full 3x3 grid; a list of 12 images shows only the
			// first 9.
			return dataList.size() <= 9 ? dataList.size() : 9;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only PhotoItem instances are created here, so the cast on a recycled convertView
			// holds.
			if(convertView == null) {
                convertView = new PhotoItem(parent.getContext());
			}
            ((PhotoItem)convertView).update(dataList, position);
			return convertView;
		}
	}

}
