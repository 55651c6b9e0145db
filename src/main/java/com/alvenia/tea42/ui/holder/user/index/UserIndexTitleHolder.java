/*
 * Binds a "my ..." entry row on the user's own home list: a tag icon, a title and an unread dot
 * taken from a UserIndexTitleVo. Tapping the row switches on the vo's type and launches the
 * matching screen. The mall type is the exception: it is handed back to the owning
 * MineIndexAdapter through event, so setAdapter must have run before that tap.
 */
package com.alvenia.tea42.ui.holder.user.index;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.MineIndexAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexTitleVo;
import com.alvenia.tea42.ui.activity.mine.NewTeachingActivity;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.activity.mine.gold.GoldActivity;
import com.alvenia.tea42.util.IntentUtil;

/*****
****
**** 用户首页，“我的xx”的标题
****
****/
public class UserIndexTitleHolder extends RecyclerView.ViewHolder implements RVItemInterface {	
	//数据
	public UserIndexTitleVo mTitleVo;

	//adapter
	public MineIndexAdapter mAdapter;
	//标签
	public ImageView mTagIV;
	//title
	public TextView mTitleTV;
	//未读红点
	public ImageView mUnreadIV;
	
	public static UserIndexTitleHolder create(ViewGroup parent) {
		return new UserIndexTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_index_title_holder, parent, false));
    }
	
	public UserIndexTitleHolder(View v) {
		super(v);
		
		mTagIV = (ImageView)v.findViewById(R.id.iv_title);
		mTitleTV = (TextView)v.findViewById(R.id.tv_title);
		mUnreadIV = (ImageView)v.findViewById(R.id.iv_unread);
	}
	
	@Override
	public void update(Object data, int position) {
		mTitleVo = (UserIndexTitleVo)data;
		
		//标签------------------------------
		mTagIV.setImageResource(mTitleVo.tagId);
		//title----------------------------
		mTitleTV.setText(mTitleVo.title);
		
		//未读的------------------------------
		if(mTitleVo.unread > 0){
			// The dot shows only for a positive unread count; 0 or a negative value hides it.
			mUnreadIV.setVisibility(View.VISIBLE);
		}else{
			mUnreadIV.setVisibility(View.GONE);
		}		
		
		// A new listener is set on every bind and reads mTitleVo at tap time, so it follows the
		// latest bound entry.
		itemView.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//统一处理
				switch(mTitleVo.type){
				case UserIndexTitleVo.TYPE_FRIEND_NEW://终身好友
					
					IntentUtil.startFriendNewActivity(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_TASK://任务
					
					// The task screen always opens with its TYPE_INTEGRITY constant.
					TaskActivity.launch(itemView.getContext(), TaskActivity.TYPE_INTEGRITY);
					break;
				case UserIndexTitleVo.TYPE_MATCHMAKING://缘分史
					
					IntentUtil.startMatchmakingHistoryActivity(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_MATCHMAKING_4_ME:
					
					IntentUtil.startMatchmakingActivity(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_HEARTED_BOX://心意盒子
					IntentUtil.startHeartBoxActivity(itemView.getContext());
				
					break;
								
				case UserIndexTitleVo.TYPE_GOLD://金明池
					
					GoldActivity.launch(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_MALL://空窗期
					
					// The vo itself goes to the adapter along with getAdapterPosition, and the
					// adapter decides what happens next.
					mAdapter.event(mTitleVo, getAdapterPosition());
					break;
				case UserIndexTitleVo.TYPE_PRIVATE:
					
					IntentUtil.startPrivateActivity(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_SETTING://设置				
					IntentUtil.startSettingActivity(itemView.getContext());
					break;
				case UserIndexTitleVo.TYPE_NEW_TEACH://教程中心
					
					NewTeachingActivity.launch(itemView.getContext());
					break;
				// Any type not listed above does nothing.
				default:
					break;
				}
			}
		});						
	}
	
	@Override
	public void setAdapter(RecyclerView.Adapter a) {		
		// The adapter is cast to MineIndexAdapter, so any other adapter type throws
		// ClassCastException here.
		mAdapter = (MineIndexAdapter)a;
	}
	
	@Override
	public void reset() {		
	}
}
