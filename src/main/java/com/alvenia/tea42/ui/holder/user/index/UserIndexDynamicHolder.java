/*
 * Binds the own-profile activity row: three counts (stories, collections and friends) read from
 * the vo's user, each shown in its own clickable block. Tapping a block opens the story list for
 * that user, the favorites screen or the friend list. No adapter is needed, so setAdapter and
 * reset do nothing.
 */
package com.alvenia.tea42.ui.holder.user.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexDynamicVo;
import com.alvenia.tea42.ui.activity.friend.FriendActivity;
import com.alvenia.tea42.util.IntentUtil;

/*****
****
**** 我的首页动态
****
****/
public class UserIndexDynamicHolder extends RecyclerView.ViewHolder implements RVItemInterface {
	
	//数据
	private UserIndexDynamicVo mDynamicVo;	
	//动态--------------
	private LinearLayout mNewsLL;
	private LinearLayout mFavoriteLL;
	private LinearLayout mFriendLL;
	//数值--------------
	private TextView mNewsTV;
	private TextView mFavoriteTV;
	private TextView mFriendTV;
	
	public static UserIndexDynamicHolder create(ViewGroup parent) {
		return new UserIndexDynamicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_mine_index_dynamic_holder, parent, false));
    }
	
	/**
	 * The views are looked up once here and reused on every bind.
	 */
	public UserIndexDynamicHolder(View v) {
		super(v);
		
		mNewsLL = (LinearLayout)v.findViewById(R.id.ll_news);
		mFavoriteLL = (LinearLayout)v.findViewById(R.id.ll_favorite);
		mFriendLL = (LinearLayout)v.findViewById(R.id.ll_friend);
		
		mNewsTV = (TextView)v.findViewById(R.id.tv_news_value);
		mFavoriteTV = (TextView)v.findViewById(R.id.tv_favorite_value);
		mFriendTV = (TextView)v.findViewById(R.id.tv_friend_value);
	}
		
	@Override
	public void update(Object data, int position) {
		mDynamicVo = (UserIndexDynamicVo)data;
		
		//数据------------------------------
		mNewsTV.setText(""+mDynamicVo.user.storyCount);
		// Each count is joined to an empty string so setText gets text; an int passed on its own
		// would be taken as a resource id.
		mFavoriteTV.setText(""+mDynamicVo.user.collectionCount);
		mFriendTV.setText(""+mDynamicVo.user.friendCount);
		
		//跳转-----------------------------
		mNewsLL.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// The listeners are set again on every bind and read mDynamicVo at tap time, so
				// they follow the latest bound data.
				IntentUtil.startStoryActivity(itemView.getContext(),mDynamicVo.user);
			}
		});
		mFavoriteLL.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {				
				// The favorites and friends screens open without being given the vo's user.
				IntentUtil.startFavoritesActivity(itemView.getContext());
			}
		});
		mFriendLL.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//我的好友
				FriendActivity.launch(itemView.getContext());
			}
		});
	}

	@Override
	public void setAdapter(RecyclerView.Adapter a) {		
	}

	@Override
	public void reset() {
	}

}
