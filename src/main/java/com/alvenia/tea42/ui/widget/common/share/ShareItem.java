/*
 * One tappable entry in a share popup. It shows an icon and a label chosen from a share type code.
 * On a tap it reports its ShareTypeVo to an event interface and closes the popup. All three
 * collaborators are passed in at construction and kept for the click handler.
 */
package com.alvenia.tea42.ui.widget.common.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.ui.pop.common.PopShare;

public class ShareItem extends FrameLayout {



    private ImageView mTag;

    private TextView mTitle;


    private ShareTypeVo mShareTypeVo;

    private PopShare mPop;

    private UIEventInterface mInterface;

    /**
     * The fields are assigned before init because init immediately reads mShareTypeVo through
     * updateByType; inter and pop are only used later, on a click.
     */
    public ShareItem(Context context, PopShare pop, ShareTypeVo vo, UIEventInterface inter) {
        super(context);
        mShareTypeVo = vo;
        mPop = pop;
        mInterface = inter;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_share_item, this);
        mTag = (ImageView) findViewById(R.id.iv_tag);
        mTitle = (TextView) findViewById(R.id.tv_title);
        updateByType();


        // The whole item is the click target. The event is sent with index 0 before the popup is
        // dismissed, so the handler runs while the popup is still showing.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInterface.event(mShareTypeVo, 0);
                mPop.dismiss();
            }
        });
    }

    private void updateByType() {
        // Switching on a String throws NullPointerException if type is null. An unknown code
        // reaches default and keeps whatever icon and text the layout was inflated with.
        switch (mShareTypeVo.type) {
            case "4":
                mTag.setImageResource(R.drawable.share_qq_friend);
                mTitle.setText("QQ好友");
                break;
            case "5":
                mTag.setImageResource(R.drawable.share_qq_zone);
                mTitle.setText("QQ空间");
                break;
            case "1":
                mTag.setImageResource(R.drawable.share_wx_friend);
                mTitle.setText("微信好友");
                break;
            case "2":
                mTag.setImageResource(R.drawable.share_wx_timeline);
                mTitle.setText("微信朋友圈");
                break;
            case "3":
                mTag.setImageResource(R.drawable.share_wb);
                mTitle.setText("新浪微博");
                break;
            case "7":
                mTag.setImageResource(R.drawable.share_contact_friend);
                mTitle.setText("通讯录好友");
                break;
            case "6":
                mTag.setImageResource(R.drawable.share_uu_friend);
                mTitle.setText("又又好友");
                break;
            default:
                break;
        }
    }

}
