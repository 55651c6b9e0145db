/*
 * Shows the profile user's photo album as a nested list of square thumbnails. Each update builds a
 * fresh InternalAdapter, sets it on the inherited mRV and hands it the user's photo list. That
 * adapter creates one InternalItemHolder per photo, and tapping a thumbnail opens the photo viewer
 * at that photo's position in the full album.
 */
package com.alvenia.tea42.ui.holder.user.home.ta;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserPhotoVo;
import com.alvenia.tea42.ui.holder.user.home.base.UserPhotoHolder;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/*****
**** 
**** Ta相册
****
****/
public class UserHomeTaPhotoHolder extends UserPhotoHolder implements RVItemInterface {
	
	//adapter
	private BaseRVAdapter mAdapter;	
	//数据
	private UserPhotoVo mPhotoVo;	
	
	public UserHomeTaPhotoHolder(View v) {
		super(v);
	}

	@Override
	public void update(Object data, int position) {
		mPhotoVo = (UserPhotoVo)data;
		
		//相册列表
		List<UserPhoto> list = mPhotoVo.user.userPhotoList;
		
		// A new inner adapter on each bind means no photos from a previously bound user carry
		// over.
		InternalAdapter adapter = new InternalAdapter();
		mRV.setAdapter(adapter);
		adapter.update(list);
	}	
	
	@Override
	public void setAdapter(RecyclerView.Adapter a) {		
		mAdapter = (BaseRVAdapter)a;
	}
	
	@Override
	public void reset() {
	}
	
	/*****
	**** 
	**** 内部adapter
	****
	****/
	class InternalAdapter extends BaseRVAdapter{

		@Override
		public void update(Object data) {
			// The list is cleared and then refilled, so it mirrors the given list exactly. A null
			// list makes addAll throw, so the user's photo list must be non-null.
			dataList.clear();			
			List<UserPhoto> list = (List<UserPhoto>)data;
			dataList.addAll(list);
			
			notifyDataSetChanged();
		}
		
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
				int viewType) {	
			// Items are plain ImageViews built in code; the item holder sets their size and scale
			// type.
			return new InternalItemHolder(new ImageView(parent.getContext()));
		}
		
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
			((InternalItemHolder) h).update(dataList.get(position));
		}				
	}
	
	
	/*****
	**** 
	**** 内部item holder
	****
	****/
	class InternalItemHolder extends RecyclerView.ViewHolder{
		
		public InternalItemHolder(View v) {
			super(v);
			
			// Each cell is a square whose side is 80 passed through ScreenUtil.dip2px, with the
			// image cropped to fill it.
			int width = ScreenUtil.dip2px(itemView.getContext(), 80.0F);
			
			ImageView iv = (ImageView)v;
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);	
						
			RecyclerView.LayoutParams rl = new RecyclerView.LayoutParams(width,width);				
			iv.setLayoutParams(rl);
		}
		
		public void update(final Object data){
			
			UserPhoto userPhoto = (UserPhoto)data;
			// Thumbnails use the middle-size image of each photo.
			ImageLoaderHelper.displayNormal(userPhoto.getimageVo().getMiddle(),(ImageView)itemView);
			
			itemView.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					
					// A tap copies the whole album into an ArrayList and opens the viewer at
					// getPosition, which is the tapped photo's index.
					ArrayList<UserPhoto> list = (ArrayList)ListUtil.toArray(mPhotoVo.user.userPhotoList);
					IntentUtil.startPhotoActivity(itemView.getContext(),getPosition(),list,mPhotoVo.user);					
				}
			});
		}
	}
}
