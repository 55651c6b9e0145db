/*
 * Renders one friend-impression row from one of three server value types, chosen by the runtime
 * type of the data. Each type fills the same avatar, name, content and relationship views in its
 * own way. Data of any other type leaves whatever the row showed before.
 */
package com.alvenia.tea42.ui.widget.me.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_20.SmmImpressionVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;

public class SingleInfoImpressionItem extends RelativeLayout implements ItemInterface{

	private RoundAvatar mAvatar;
	private TextView mName;
	private TextView mContent;
	private TextView mRelationship;
	
	public SingleInfoImpressionItem(Context context) {
		super(context);
		
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.w_me_single_impression_item, this);
		
		mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
		mName = (TextView) findViewById(R.id.tv_name);
		mContent = (TextView) findViewById(R.id.tv_content);
		mRelationship = (TextView) findViewById(R.id.tv_relationship);
		
	}

	@Override
	public void update(Object data, int position) {
		// The bottom tag is hidden on every update, and only the SmmImpressionVo branch shows it
		// again, so a reused row never keeps a tag from earlier data.
		mAvatar.hideTagBottom();
		mAvatar.setTagBottomSize(20);
		if(data instanceof ImpressionRichVo){
			final ImpressionRichVo vo = (ImpressionRichVo)data;
			mAvatar.setAvatar(vo.getImageVo_avatar().getSmall());
			mName.setText(vo.getName());
			mContent.setText(vo.getImpression());
			// The relationship is wrapped in parentheses, so a relationship of "colleague" shows
			// as "(colleague)".
			mRelationship.setText("(" + vo.getRelationship() + ")");
		
		}else if(data instanceof ImpressionWeiXinVo){
			final ImpressionWeiXinVo vo = (ImpressionWeiXinVo)data;
			// This type carries no avatar or name, so a bundled drawable and a fixed label are
			// used, and the relationship is cleared so text from an earlier binding does not
			// linger.
			mAvatar.setAvatar(R.drawable.avatar_wx);
			mName.setText("微信好友");
			mContent.setText(vo.getImpression());
			mRelationship.setText("");
		}else if(data instanceof SmmImpressionVo){
			final SmmImpressionVo vo = (SmmImpressionVo)data;
			// The avatar and name come from the nested short profile rather than from the
			// impression itself, and the relationship text is a fixed label.
			mAvatar.setAvatar(vo.getSuperMMShortVO().getImageVo_avatar().getSmall());
			mName.setText(vo.getSuperMMShortVO().getName());
			mContent.setText(vo.getImpression());
			mRelationship.setText("(恋爱经纪人)");
			mAvatar.showTagBottom(R.drawable.tag_mm_p);
		}
		
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		
	}

}
