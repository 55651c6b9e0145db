/*
 * Shows one recommended user: a header with avatar, name, gender tag and short summary, then a
 * list of recommendation entries, each built as a BesideRecommendSubItem. The data is a
 * RecommendSingleModel wrapping a RecommendP2PGroupItem. The model's showAll flag decides whether
 * one entry or all of them are listed, and the expand/collapse text flips that flag and rebuilds
 * the list. Because the flag lives in the model and not in the view, a recycled view shows the
 * same expanded state when rebound to the same model. Tapping the header opens the user's home
 * through UserHomeListener.
 */
package com.alvenia.tea42.ui.widget.beside.matchmaker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_5.RecommendHistoryShortVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

public class BesideRecommendItem extends LinearLayout implements ItemInterface {
	private LinearLayout mTitleLayout;
	private CircleImageView mAvatar;
	private TextView mName;
	private ImageView mTag;
	private TextView mContent;
	private LinearLayout mContainer;
	private TextView mMore;
	
	/**
	 * Kept in fields so updateSubContent and the expand listener can read and flip the model that
	 * is currently bound.
	 */
	private RecommendSingleModel recommendSingleModel;
	private RecommendP2PGroupItem recommendP2PGroupItem;
	
	public BesideRecommendItem(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_beside_recommend_item, this);
		
		mTitleLayout = (LinearLayout) findViewById(R.id.ll_title);
		mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
		mName = (TextView) findViewById(R.id.tv_name);
		mTag = (ImageView) findViewById(R.id.iv_tag);
		mContent = (TextView) findViewById(R.id.tv_content);
		mContainer = (LinearLayout) findViewById(R.id.ll_recommend_container);
		mMore = (TextView) findViewById(R.id.tv_more);
	}
	
	@Override
	public void update(Object obj, int position) {
		reset();
		
		recommendSingleModel = (RecommendSingleModel) obj;
		recommendP2PGroupItem = recommendSingleModel.getRecommendP2PGroupItem();
		
		ImageLoaderHelper.displayNormal(recommendP2PGroupItem.getUserInfo().getImageVo_avatar().getSmall(), mAvatar);
		mName.setText(recommendP2PGroupItem.getUserInfo().getName());
		
		// Only a gender of 1 gets the male tag; every other value gets the female tag.
		if (recommendP2PGroupItem.getUserInfo().getGender() == 1) {
			mTag.setImageResource(R.drawable.tag_male);
		} else {
			mTag.setImageResource(R.drawable.tag_female);
		}
		
		//更新 基本信息
		mContent.setText(getShortInfoString(recommendP2PGroupItem.getUserInfo()));
		
		// 更新 介绍信息
		updateSubContent();
		
		mTitleLayout.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(recommendP2PGroupItem.getUserInfo())));
	}

	/**
	 * Rebuilds the entry list from scratch each time, and removeAllViews keeps toggles and rebinds
	 * from adding duplicates. With three entries and showAll false, one sub item is shown with
	 * "展开全部"; a tap sets showAll true, all three are shown, and the text becomes "收起". With
	 * exactly one entry, the text is hidden. With a null or empty list, the container stays as
	 * reset left it, hidden.
	 */
	private void updateSubContent() {
		// 更新 推荐信
		List<RecommendHistoryShortVo> recommendHistoryShortVoList = recommendP2PGroupItem.getRecommendHistoryShortVoList();
		if (recommendHistoryShortVoList != null && recommendHistoryShortVoList.size() > 0) {
			
			mContainer.removeAllViews();
			mContainer.setVisibility(View.VISIBLE);
			
			if (recommendSingleModel.isShowAll()) {
				for (RecommendHistoryShortVo recommendHistoryShortVo : recommendHistoryShortVoList) {
					addItem(recommendHistoryShortVo);
				}
			} else {
				addItem(recommendHistoryShortVoList.get(0));
			}
			
			//判断是否显示全部
			if (recommendHistoryShortVoList.size() > 1) {
					if (recommendSingleModel.isShowAll()) {
						mMore.setText("收起");
					} else {
						mMore.setText("展开全部");
					}
					
					mMore.setVisibility(View.VISIBLE);
					
					// The listener is replaced on every rebuild. It flips the flag and rebuilds
					// only the entry list, leaving the header as it is.
					mMore.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							recommendSingleModel.setShowAll(!recommendSingleModel.isShowAll());
							updateSubContent();
						}
					});
				} else {
					mMore.setVisibility(View.GONE);
				}
			}
		 else {
			mMore.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a fresh sub view for each entry on each rebuild. The position passed is 0 because the
	 * sub item does not read it.
	 */
	private void addItem(RecommendHistoryShortVo recommendHistoryShortVo) {
		BesideRecommendSubItem besideRecommendSubItem = new BesideRecommendSubItem(getContext());
		besideRecommendSubItem.update(recommendHistoryShortVo, 0);
		mContainer.addView(besideRecommendSubItem);
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}
	
	/**
	 * Hides the list and the expand text but leaves old child views in place; updateSubContent
	 * removes them before it adds new ones.
	 */
	@Override
	public void reset() {
		mContainer.setVisibility(View.GONE);
		mMore.setVisibility(View.GONE);
	}
	
	/**
	 * Builds the summary the same way as the guest cell: missing parts, a height of 0 and a
	 * province label of 未填写 become empty, and their separating spaces remain.
	 */
	private String getShortInfoString(UserInfo userInfo) {
		String age = "";
		String xingzuo = "";
		String height = "";
		String palce = "";
		
		Integer ageInt = userInfo.getAge();
		Integer constellation = userInfo.getConstellation();
		Integer heightInt = userInfo.getHeight();
		Integer liveProvince = userInfo.getLiveProvince();
		
		if (ageInt != null) {
			age = ageInt + "岁";
		}
		
		if (constellation != null) {
			xingzuo = UserInfoUtil.getLabel(4, constellation);
		}
		if (heightInt != null) {
			height = heightInt + "cm";
			if (heightInt == 0) {
				height = "";
			}
		}
		if (liveProvince != null) {
			palce = UserInfoUtil.getLabel(15, liveProvince);
			if (palce.equals("未填写")) {
				palce = "";
			}
		}
		return age + " " + xingzuo + " " + height + " " + palce;
	}
}
