/*
 * Binds the top section of another user's profile: avatar, role tag, integrity, kind and friend
 * counts, and a relation-path view. update fills the inherited views from the UserHeaderVo. The
 * counts, click handlers and relation path are filled only once the owning UserHomeTaAdapter
 * reports that loading has finished, so setAdapter must run before update. Avatar taps are sent
 * back to that adapter as a Msg event.
 */
package com.alvenia.tea42.ui.holder.user.home.ta;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserHomeTaAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user.home.UserHeaderVo;
import com.alvenia.tea42.ui.activity.user.IntegrityActivity;
import com.alvenia.tea42.ui.holder.user.home.base.UserHomeBaseHeaderHolder;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.beside.BesideRelationPath;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.fate.FateRelationPathContainer;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.normal.NormalRelationPathContainer;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;

/*****
**** 
**** 用户详情首页上面的那部分头部
****
****/
public class UserHomeTaHeaderHolder extends UserHomeBaseHeaderHolder implements RVItemInterface {
	
	//数据
	private UserHeaderVo mHeaderVo;	
	//adapter
	private UserHomeTaAdapter mAdapter;	
	
	public UserHomeTaHeaderHolder(View v) {
		super(v);
	}
	
	@Override
	public void update(Object data, int position) {
		mHeaderVo = (UserHeaderVo)data;
		
		// If the vo holds no user, nothing below runs and the views keep whatever the previous
		// bind left in them.
		final User user = mHeaderVo.user;
		if(user != null){
			//头像			
			if(user.imageVo_avatar != null && user.imageVo_avatar.getBig() != null){
				// The avatar is replaced only when a big image exists; otherwise the old image
				// stays.
				mAvatar.updateImage(user.imageVo_avatar.getBig(),true);				
			}			
			//头像标签
			if(user.role == 1){
				// Role 1 gets the single tag and role 2 the non-single tag; any other role hides
				// the tag.
				mAvatarTag.setImageResource(R.drawable.tag_home_single);
				mAvatarTag.setVisibility(View.VISIBLE);
			}else if(user.role == 2){				
				mAvatarTag.setImageResource(R.drawable.tag_home_non_single);				
				mAvatarTag.setVisibility(View.VISIBLE);
			}else{
				mAvatarTag.setVisibility(View.GONE);
			}
			
			//根据角色更新样式
			updateStyleByRole(user.role);
			
			//服务器加载好数据才填数据
			if(mAdapter.isLoadingFinish()){
				//诚信值-----------
				if(user.scoreMoneyVo != null){
					//诚信值
					mIntegrityValue.setText(user.scoreMoneyVo.getScore()+"");
					// The integrity and kind handlers exist only when scoreMoneyVo does, and each
					// opens IntegrityActivity with its own type constant.
					mIntegrityContainer.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
							IntegrityActivity.launch(itemView.getContext(), user, IntegrityActivity.TYPE_INTEGRITY);
						}
					});
					//心意值
					mKindValue.setText(user.scoreMoneyVo.getLoveValue()+"");
					mKindContainer.setOnClickListener(new View.OnClickListener() {					
						@Override
						public void onClick(View v) {
							IntegrityActivity.launch(itemView.getContext(), user, IntegrityActivity.TYPE_KIND);
						}
					});
				}
				//好友			
				mFriendValue.setText(user.userDetailParamterVo.getFriendCount()+"");
				mFriendContainer.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						// Only a friend's friend list can be opened; for anyone else a toast
						// explains why.
						if(user.friendFlag){
							IntentUtil.startTaSingleFriendActivity(itemView.getContext(),mHeaderVo.user);
						}else{
							Notifier.t("当前用户不是您的好友，无法查看ta身后的好友");
						}
						
					}
				});
				//头像跳转
				mAvatar.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Msg msg = new Msg();
						// The adapter decides what an avatar tap does, based on this message type
						// and the holder's position.
						msg.what = Msg.USER_HOME_AVATAR;
						mAdapter.event(msg, getPosition());						
					}
				});
				//关系--------------
				mRelationContainer.removeAllViews();
				// The container is emptied just above, so rebinding never stacks a second path.
				// Friends get no path; for everyone else, the viewer's own role from
				// LocalDataHelper decides which path is shown.
				if(user.friendFlag){
					//无处理
				}else{
					if(LocalDataHelper.getRole() == 2){//非单身
						// A role 2 viewer sees the normal path only when userRelationStatus is
						// non-zero.
						if(user.userRelationStatus != 0){
							mRelationContainer.setVisibility(View.VISIBLE);
							mRelationContainer.addView(new NormalRelationPathContainer(itemView.getContext(),user.pathAllVo));							
						}						
					}else{//单身
						// Other viewer roles try fateFlag first, then besideFlag. For example,
						// fateFlag false, besideFlag true and a non-null pathAllVo_V1_8_path shows
						// BesideRelationPath, while besideFlag with a null path adds nothing.
						if(user.fateFlag){//原分配秘境路径
							mRelationContainer.setVisibility(View.VISIBLE);
							mRelationContainer.addView(new FateRelationPathContainer(itemView.getContext(),user.pathAllVo));							
						}else if(user.besideFlag){//常伴左右
							if(user.pathAllVo_V1_8_path != null) {
								mRelationContainer.setVisibility(View.VISIBLE);
								mRelationContainer.addView(new BesideRelationPath(itemView.getContext(), user.pathAllVo_V1_8_path));
							}
						}							
					}
				}
			}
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
