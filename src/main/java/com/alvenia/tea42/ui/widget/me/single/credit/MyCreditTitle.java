/*
 * Section header for a credit list: update casts its item to SingleCreditTitleVo, shows the title,
 * and shows the score only when it is non-zero, while setAdapter and reset do nothing.
 */
package com.alvenia.tea42.ui.widget.me.single.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditTitleVo;

public class MyCreditTitle extends LinearLayout implements ItemInterface{
	
	private TextView mTitle;
	private TextView mContent;
	
	public MyCreditTitle(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.w_me_single_credit_title, this);
		mTitle = (TextView) findViewById(R.id.tv_title);
		mContent = (TextView) findViewById(R.id.tv_content);
	}

    @Override
    public void update(Object obj, int type) {
        SingleCreditTitleVo singleCreditTitleVo = (SingleCreditTitleVo) obj;
        mTitle.setText(singleCreditTitleVo.getTitle());
        // A score of 0 hides mContent. Any other value, for example 35, is shown as "35", and the
        // else branch makes the view visible again in case an earlier update hid it.
        if (singleCreditTitleVo.getScore() == 0) {
        	mContent.setVisibility(View.GONE);
        }else {
        	mContent.setVisibility(View.VISIBLE);
        	mContent.setText(singleCreditTitleVo.getScore()+"");
		}
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
