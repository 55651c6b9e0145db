/*
 * Binds a category title row on another user's profile: a tag icon, title and content text taken
 * from a UserTitleVo. A click handler is attached only after the owning UserHomeTaAdapter reports
 * that loading has finished. processClick then opens the screen that matches the vo's type for
 * that user.
 */
package com.alvenia.tea42.ui.holder.user.home.ta;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserHomeTaAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserTitleVo;
import com.alvenia.tea42.ui.holder.user.home.UserTitleHolder;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;

import java.util.ArrayList;

/*****
****
**** 用户详情页面，Ta相关部分的TitleHolder 
****
****/
public class UserTaCategoryTitleHolder extends UserTitleHolder implements RVItemInterface {	
	
	//数据
	private UserTitleVo mTitleVo;
	//adapter
	private UserHomeTaAdapter mAdapter;
	
    public static UserTaCategoryTitleHolder create(ViewGroup parent) {
    	//加载自己的布局文件    	
        return new UserTaCategoryTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_category_title, parent, false));
    }
	
	public UserTaCategoryTitleHolder(View v) {
		super(v);				
	}
	
	@Override
	public void update(Object data, int position) {
		// The handler is cleared first so a recycled holder does not keep a click from an earlier
		// bind that happened after loading finished.
		itemView.setOnClickListener(null);
		
		mTitleVo = (UserTitleVo)data;
		mTag.setImageResource(mTitleVo.tagId);		
		mTitle.setText(mTitleVo.title);
		mContent.setText(mTitleVo.content);
		
		//必须服务器数据加载好才显示点击事件
		if(mAdapter.isLoadingFinish()){
			// This runs only once loading has finished. The handler reads mTitleVo at tap time, so
			// it always acts on the latest bound vo.
			itemView.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					processClick();
				}
			});
		}		
	}
	
	/*****
	**** 
	**** 顶部title的跳转点击事件
	****
	****/
	private void processClick(){
		
		// Each listed type opens its own screen for mTitleVo.user; any other type does nothing.
		switch(mTitleVo.type){
		case UserTitleVo.TYPE_PHOTO://相册
			// The album opens at index 0 here, whereas a thumbnail tap opens at the tapped photo.
			ArrayList<UserPhoto> list = (ArrayList)ListUtil.toArray(mTitleVo.user.userPhotoList);
			IntentUtil.startPhotoActivity(itemView.getContext(),0,list,mTitleVo.user);
			break;
		case UserTitleVo.TYPE_MATCH_PERCENT:
			IntentUtil.startMatchPercentActivity(itemView.getContext(),mTitleVo.user);
			break;
		case UserTitleVo.TYPE_INFO:
			IntentUtil.startInfoActivity(itemView.getContext(),mTitleVo.user);			
			break;		
		case UserTitleVo.TYPE_OPINION://ta墨客意见
			IntentUtil.startTaOpinionActivity(itemView.getContext(), mTitleVo.user);			
			break;
		case UserTitleVo.TYPE_STORY:
			IntentUtil.startStoryActivity(itemView.getContext(),mTitleVo.user);
			break;
		case UserTitleVo.TYPE_IMPRESSION:
			IntentUtil.startImpressionActivity(itemView.getContext(), mTitleVo.user);
			break;
		case UserTitleVo.TYPE_TAG:
			IntentUtil.startTagActivity(itemView.getContext(), mTitleVo.user);
			break;
		case UserTitleVo.TYPE_GOSSIP://八卦
			IntentUtil.startGossipIndexActivity(itemView.getContext(), mTitleVo.user);
			break;		
		}		
	}
	
	@Override
	public void setAdapter(RecyclerView.Adapter a) {		
		mAdapter = (UserHomeTaAdapter)a;
	}
	
	@Override
	public void reset() {		
	}
}
