/*
 * Renders one timeline row for an impression-tag event. The title says whose tags changed, one
 * TagView is added per tag string, and tapping the row opens the tagged user's home page. update
 * calls reset first, which removes earlier tag views so a reused row does not pile up tags.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.TagEventLog;
import com.alvenia.tea42.ui.widget.common.tag.TagContainer;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserVoHelper;

public class TimeLineTagUpdateView extends LinearLayout implements ItemInterface {
	
	private LinearLayout totalLinear;
	private TextView title;
	private TagContainer tagContainer;
	
	
	public TimeLineTagUpdateView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		LayoutInflater.from(context).inflate(R.layout.w_timeline_tag_update_layout, this);
		findView();
	}
	
	private void findView(){
		totalLinear = (LinearLayout) findViewById(R.id.ll_total);
		title = (TextView) findViewById(R.id.tv_title);
		tagContainer = (TagContainer) findViewById(R.id.tag_container);
	}
	
	@Override
	public void update(Object object, int type) {
		reset();
		
		TagEventLog tagEventLog = (TagEventLog) object;
		ShortUserInfo shortUserInfo_From = tagEventLog.getShortUserInfo_From();
		ShortUserInfo shortUserInfo_To = tagEventLog.getShortUserInfo_To();
		
		// Three titles: same uid on both sides means the user tagged themself, a target equal to
		// the local user is addressed as "you", and otherwise the target is named.
		if(shortUserInfo_From.getUid() == shortUserInfo_To.getUid()){
			title.setText("更新了自己的印象标签");
		}else{
			if(shortUserInfo_To.getUid() == LocalDataHelper.getUid()){
				title.setText("更新了对你的印象标签");
			}else{
				title.setText("更新了对"+ shortUserInfo_To.getName() +"的印象标签");
			}
		}
		
		for (StringVo stringVo : tagEventLog.getStringVoList_tag()) {
			// A new TagView is built for each string on every update and dropped again by the next
			// reset.
			TagView tagView = new TagView(getContext());
			tagView.update(new TagInfo(stringVo.getContent(), -1), 0);
			tagContainer.addView(tagView);
		}
		
		// The listener always opens the To user, the one tagged, even when someone else added the
		// tags.
		totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_To)));
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		// Only the tags need clearing, because every update overwrites the title and the listener.
		tagContainer.removeAllViews();
	}

}
