/*
 * Renders a section title row for the user's profile page, with a count value and an icon. It
 * picks the icon and the tap target by matching the title text against fixed strings. Every tap
 * first checks the loading flag on the bound data and shows a toast instead of navigating while
 * the profile is still loading.
 */
package com.alvenia.tea42.ui.widget.me.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.SingleMeAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoTitleVo;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;

import java.util.ArrayList;

public class SingleInfoTitle extends LinearLayout implements ItemInterface{

	private TextView mTitle;
	private TextView mValue;
	private ImageView mTitleTag;
	private ImageView mArrow;
	private SingleMeAdapter mSingleMeAdapter;
	
	public SingleInfoTitle(Context context){
		super(context);
		
		init(context);
	}
	
	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.w_me_single_title, this);
		
		mTitle = (TextView) findViewById(R.id.tv_title);
		mValue = (TextView) findViewById(R.id.tv_value);
		mTitleTag = (ImageView) findViewById(R.id.iv_title_tag);
		mArrow = (ImageView) findViewById(R.id.iv_title_arrow);
	}

	@Override
	public void update(Object data, int position) {
		final SingleInfoTitleVo singleInfoTitleVo = (SingleInfoTitleVo)data;
		mTitle.setText(singleInfoTitleVo.getTitle());
		// Concatenation with an empty string turns the value into text whatever its type.
		mValue.setText(singleInfoTitleVo.getValue()+"");
		// Titles are matched by exact string equality, so the literals here must match those the
		// data supplies.
		if(singleInfoTitleVo.getTitle().equals("动态")) {
			mValue.setVisibility(View.GONE);
		} else {
			mValue.setVisibility(View.VISIBLE);
		}
		
		// A title that matches none of these branches changes neither the icon nor the click
		// listener, so both keep their values from any earlier binding. Each listener is set on
		// the whole row, not on a child view.
		if(singleInfoTitleVo.getTitle().equals("形象照")){
			mTitleTag.setImageResource(R.drawable.tag_photo);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag is read when the row is tapped, from the captured data object, so
					// it reflects loading state at tap time rather than at bind time.
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else {
					// The photo viewer opens at the first photo, using the locally stored user's
					// list.
					ArrayList<UserPhoto> arrayList = (ArrayList)ListUtil.toArray(LocalDataHelper.getUser().userPhotoList);
					IntentUtil.startPhotoActivity(getContext(), 0, arrayList,
							LocalDataHelper.getUser());
			}
				}
			});
		}else if(singleInfoTitleVo.getTitle().equals("好友印象")){
			mTitleTag.setImageResource(R.drawable.tag_impression);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
			if (singleInfoTitleVo.isLoading()) {
				Notifier.t("正在获取用户资料");
			}
			else {
				// Impression, tag, gossip and story screens receive the locally stored user, while
				// the opinion and favorites screens receive only the context.
				IntentUtil.startImpressionActivity(getContext(), LocalDataHelper.getUser());
				}
			}
			});
			
		}else if(singleInfoTitleVo.getTitle().equals("标签")){
			mTitleTag.setImageResource(R.drawable.tag_tag);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else
					{
						IntentUtil.startTagActivity(getContext(), LocalDataHelper.getUser());
					}
				}
			});
			
		}else if(singleInfoTitleVo.getTitle().equals("观点")){
			mTitleTag.setImageResource(R.drawable.tag_opinion);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else
					{
						IntentUtil.startMyOpinionActivity(getContext());
					}
				}
			});
			
		}else if(singleInfoTitleVo.getTitle().equals("打听")){
			mTitleTag.setImageResource(R.drawable.tag_gossip);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else
					{
						IntentUtil.startGossipIndexActivity(getContext(), LocalDataHelper.getUser());
					}
				}
			});
			
		}else if(singleInfoTitleVo.getTitle().equals("动态")){
			mTitleTag.setImageResource(R.drawable.tag_story);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else
					{
						IntentUtil.startStoryActivity(getContext(), LocalDataHelper.getUser());
					}
				}
			});
			
		}else if(singleInfoTitleVo.getTitle().equals("关注")){
			// This title reuses the default circular avatar drawable as its icon.
			mTitleTag.setImageResource(R.drawable.avatar_default_circle);
			setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (singleInfoTitleVo.isLoading()) {
						Notifier.t("正在获取用户资料");
					}
					else {
						IntentUtil.startFavoritesActivity(getContext());
						}
				}
			});
			
		}
		
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Any adapter that is not a SingleMeAdapter throws a ClassCastException here.
		mSingleMeAdapter = (SingleMeAdapter)adapter;
		
	}

	@Override
	public void reset() {
		
	}

}
