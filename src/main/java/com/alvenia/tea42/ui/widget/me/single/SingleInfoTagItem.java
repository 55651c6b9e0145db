/*
 * Lays out a user's tags in a wrapping container capped at two lines, with a toggle that expands
 * to all lines or collapses back. Update clears the container, adds one TagView per tag, measures
 * against the available width, and shows the toggle only when the tags overflow two lines. The
 * toggle's own label text holds the expanded or collapsed state.
 */
package com.alvenia.tea42.ui.widget.me.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleInfoTagItemVo;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.widget.AutoLinearLayout;

import java.util.List;

public class SingleInfoTagItem extends LinearLayout implements ItemInterface{

	private AutoLinearLayout mTagContainer;
	private TextView mOpen;
	private SingleInfoTagItemVo mSingleInfoTagItemVo;
	
	public SingleInfoTagItem(Context context) {
		super(context);
		
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_me_single_tag_item, this);
		
		mTagContainer = (AutoLinearLayout) findViewById(R.id.tc);
		mOpen = (TextView) findViewById(R.id.tv_open);
		
	}

	@Override
	public void update(Object data, int position) {
		// Clearing first and hiding the toggle makes every update start from a collapsed view with
		// no tags left over from earlier data.
		reset();
		
		mSingleInfoTagItemVo = (SingleInfoTagItemVo)data;
		List<TagInfo> tagInfoList = mSingleInfoTagItemVo.getTagInfoList();
		
		mTagContainer.setMaxLine(2);
		addTags(tagInfoList);
		// The measurement must follow addTags so that hasMore sees the new tags. The width is the
		// screen width minus 20dp and the horizontal margin: if dip2px yields 60 and the margin is
		// 30, a 1080px screen gives 990px.
		mTagContainer.measureOutside(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 20.0F) - getResources().getDimensionPixelSize(R.dimen.horizontal_margin));
		if(mTagContainer.hasMore()){
			mOpen.setVisibility(VISIBLE);
			mOpen.setText("展开全部");
		}else{
			mOpen.setVisibility(GONE);
		}
		mOpen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The label string doubles as the state flag, so both this comparison and the
				// setText calls must use identical text.
				if (mOpen.getText().toString().equals("展开全部")) {
					mOpen.setText("收起");
					mTagContainer.setMaxLine(Integer.MAX_VALUE);
				} else {
					mOpen.setText("展开全部");
					mTagContainer.setMaxLine(2);
				}
				
				// A new layout pass is needed for the changed line limit to take effect on screen.
				mTagContainer.requestLayout();
			}
		});
	}

	private void addTags(List<TagInfo> tagInfoList) {
		mTagContainer.removeAllViews();
		// Each tag gets its own new TagView with position 0; none are reused across updates.
		for(int i = 0;i < tagInfoList.size();i++){
			TagView tagView = new TagView(getContext());
            tagView.update(tagInfoList.get(i), 0);
            mTagContainer.addView(tagView);
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		mTagContainer.removeAllViews();
		mOpen.setVisibility(GONE);
	}

}
