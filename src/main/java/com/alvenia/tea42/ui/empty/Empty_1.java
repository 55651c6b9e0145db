/*
 * A placeholder layout for empty lists: it inflates empty_1 into itself, and update picks a
 * message, an image and a button state for a type code from 1 to 12. update first calls reset so
 * that views hidden by an earlier type do not stay hidden, then wires the button listener and
 * applies the chosen case. An unknown type keeps all three views visible with whatever text and
 * image they last had.
 */
package com.alvenia.tea42.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class Empty_1 extends RelativeLayout {
	
	/**
	 * Type codes accepted by update; each one selects a fixed message.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	public static final int TYPE_5 = 5;
	public static final int TYPE_6 = 6;
	public static final int TYPE_7 = 7;
	public static final int TYPE_8 = 8;
	public static final int TYPE_9 = 9;
	public static final int TYPE_10 = 10;//个人动态
	public static final int TYPE_11 = 11;//我的关注
	public static final int TYPE_12 = 12;//朋友评价

	
	private TextView mTitle;
	private TextView mSubmit;
	private ImageView mImage;
    public Empty_1(Context context) {
        // Delegates with null attributes so that both constructors run init.
        this(context , null);
    }
    public Empty_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    
    private void init(Context context){
    	// Inflating with this as the root attaches the layout's children to this view, so the
    	// findViewById calls below search them.
    	inflate(context, R.layout.empty_1, this);
    	mTitle = (TextView)findViewById(R.id.tv_title);
    	mImage = (ImageView)findViewById(R.id.iv_empty);
    	mSubmit = (TextView)findViewById(R.id.tv_submit);
    }
    
    public void update(int type,View.OnClickListener onClickListener) {
    	// Without reset, a type that hid the image or the button would leave it hidden for the
    	// next type shown.
    	reset();
    	// The listener is set for every type, even for the types that then hide the button.
    	mSubmit.setOnClickListener(onClickListener);
    	switch (type) {
		case TYPE_1:
			mTitle.setText("当有人为你牵线时\n牵线对象会出现在这里");
			mImage.setImageResource(R.drawable.empty_card);
			// INVISIBLE, unlike GONE, keeps the button's space in the layout.
			mSubmit.setVisibility(View.INVISIBLE);
			break;
		case TYPE_2:
			mTitle.setText("拥有恋爱经纪人\n将会收到量身定制的牵线");
			mImage.setImageResource(R.drawable.empty_card);
			// Types 2 and 5 only set the button text; clicks go to the listener passed to update.
			mSubmit.setText("什么是恋爱经纪人");
			break;
		case TYPE_3:
			mTitle.setText("帮好友牵线搭桥\n送好友一生幸福");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_4:
			mTitle.setText("你的乱点鸳鸯\n没准就能促成一段好姻缘");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_5:
			mTitle.setText("还未收到来自好友的推荐");
			mImage.setImageResource(R.drawable.empty_card);
			mSubmit.setText("添加好友");
			break;
		case TYPE_6:
			mTitle.setText("您还没有好友在又又");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_7:
			mTitle.setText("暂无新的好友");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_8:
			mTitle.setText("没有通讯录\n或者当前访问通讯录被禁止");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_9:
			mTitle.setText("晒靓照、晒财富、就算啥都没有，\n你还有独一无二的精彩生活");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_10:
			mTitle.setText("当前用户还没有发布动态");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_11:
			mTitle.setText("当前还没有关注");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		case TYPE_12:
			mTitle.setText("暂无好友评价");
			mImage.setVisibility(View.GONE);
			mSubmit.setVisibility(View.GONE);
			break;
		// An unknown type leaves the text and image from before; only the visibility has been
		// reset.
		default:
			break;
		}
	}
    
    private void reset(){
    	mTitle.setVisibility(View.VISIBLE);
    	mImage.setVisibility(View.VISIBLE);
    	mSubmit.setVisibility(View.VISIBLE);
    }
}
