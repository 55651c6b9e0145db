/*
 * Binds the own-profile header: avatar, role tag, name, ID text and a blurred copy of the avatar
 * as the background. update fills the views directly from the vo's user and sets a click that
 * opens UserActivity. It then starts an asynchronous Universal Image Loader load of the small
 * avatar, whose callbacks set the background.
 */
package com.alvenia.tea42.ui.holder.user.index;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zalbetro.common.util.Blur;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexInfoVo;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

/*****
****
**** 我的首页个人信息部分
****
****/
public class UserIndexInfoHolder extends RecyclerView.ViewHolder implements RVItemInterface {
	
	//数据
	private UserIndexInfoVo mInfoVo;
	//头像
	private ImageView mAvatarIV;
	private ImageView mTagIV;
	//信息
	private TextView mNameTV;
	private TextView mIDTV;
	//模糊背景
	private ImageView mBack;
	
	public static UserIndexInfoHolder create(ViewGroup parent) {
		return new UserIndexInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_mine_index_info_holder, parent, false));
    }
	
	public UserIndexInfoHolder(View v) {
		super(v);
		
		//模糊背景----------------------
		mBack = (ImageView)v.findViewById(R.id.iv_back);
		//头像--------------------------
		mAvatarIV = (ImageView)v.findViewById(R.id.iv_avatar);
		mTagIV = (ImageView)v.findViewById(R.id.iv_tag);
		//信息--------------------------
		mNameTV = (TextView)v.findViewById(R.id.tv_name);
		mIDTV = (TextView)v.findViewById(R.id.tv_id);
	}
	
	@Override
	public void update(Object data, int position) {
		
		mInfoVo = (UserIndexInfoVo)data;
		
		//头像----------------------------------
		ImageLoaderHelper.loadByImageVo(mInfoVo.user.imageVo_avatar,mAvatarIV,3);
		//自己的标签
		if(mInfoVo.user.role == 1){
			// Role 1 gets the single tag; every other role, including unknown values, gets the
			// non-single tag, so the tag is never hidden here.
			mTagIV.setImageResource(R.drawable.tag_home_single);
		}else{
			mTagIV.setImageResource(R.drawable.tag_home_non_single);
		}		
		//信息----------------------------------
		mNameTV.setText(mInfoVo.user.name);
		// The ID line shows a fixed label followed by the user's uuid.
		mIDTV.setText("又又号："+mInfoVo.user.uuid);
		
		//点击跳转----------------------------------------------		
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				// mInfoVo is read at tap time, so the tap opens the most recently bound user.
				UserActivity.launch(itemView.getContext(), mInfoVo.user);						
			}
		});
		
		//模糊背景--------------------------		
		try{
			// This loads the small avatar, not the image shown in the avatar view. A null
			// imageVo_avatar makes getSmall throw; the catch below swallows that and leaves the
			// background as it was.
			ImageLoader.getInstance().loadImage(mInfoVo.user.imageVo_avatar.getSmall(), new ImageLoadingListener() {				
				@Override
				public void onLoadingStarted(String imageUri, View view) {					
				}
				@Override
				public void onLoadingFailed(String imageUri, View view,FailReason failReason) {
					//失败的话显示背景
					mBack.setImageResource(R.color.gray_1);
				}
				@Override
				public void onLoadingComplete(String imageUri, View view,Bitmap loadedImage) {
					// On success the bitmap is blurred by Blur.fastblur with 15 passed in. The
					// callback can arrive after update has returned.
					mBack.setImageBitmap(Blur.fastblur(itemView.getContext(), loadedImage, 15));
				}
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					//失败的话显示背景
					mBack.setImageResource(R.color.gray_1);
				}
			});
		}catch(Exception e){
		}					
	}
	
	@Override
	public void setAdapter(RecyclerView.Adapter a) {		
	}

	@Override
	public void reset() {		
	}
}
