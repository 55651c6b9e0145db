/*
 * Row for a received text message, with its layout chosen by the message's commandType attribute.
 * It shows a normal text bubble, a prompt placed in the time line, or a text bubble with a user
 * card that opens that user's page. The card and username are hidden at the start of each bind so
 * a recycled row does not keep them.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.alvenia.domain.util.GsonInstance;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class TextMessageReceiveItem extends BaseMessageItem {
    public TextView mContent;
    
    public RelativeLayout mContainer;
    
    public LinearLayout mContentContainer;
    
    public LinearLayout mCardLayout;
    
    public TextView mCardTV;
    
    public ImageView mCardImage;
    
    public TextMessageReceiveItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_text_message_receive_item, this);
        
        findViews();
    }

    @Override
    protected void findViews() {
        super.findViews();

        mContent = (TextView) findViewById(R.id.tv_content);
        mContainer = (RelativeLayout) findViewById(R.id.rl_container);
        mContentContainer = (LinearLayout) findViewById(R.id.ll_content);
        
        mCardLayout = (LinearLayout) findViewById(R.id.ll_user_card);
        mCardTV = (TextView) findViewById(R.id.tv_card_username);
        mCardImage = (ImageView) findViewById(R.id.iv_card_image);
    }

    @Override
    public void update(Object modal, int position) {
        mCardLayout.setVisibility(View.GONE);
        mUsername.setVisibility(View.GONE);

        EMMessage message = (EMMessage) modal;
        TextMessageBody body = (TextMessageBody) message.getBody();

        // 0: normal text, 1: prompt shown in the time line, 2: user card
        int cmd = ImUtil.getAttribute(message, "commandType");
        if (cmd == 0) {
            mContainer.setVisibility(View.VISIBLE);
            updateTime(mTime, position, message);
            updateAvatar(mAvatar);
            mContent.setText(body.getMessage());
            // Clears any card click handler left by a previous bind of this recycled row.
            mContentContainer.setOnClickListener(null);
        } else if (cmd == 1) {
            // The bubble is hidden and the message text takes the place of the timestamp, without
            // calling updateTime. A commandType outside 0 to 2 changes nothing beyond the hidden
            // card and username, so the row keeps its previous content.
            mContainer.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(body.getMessage());
        } else if (cmd == 2) {
            mContainer.setVisibility(View.VISIBLE);
            updateTime(mTime, position, message);
            updateAvatar(mAvatar);
            
            mContent.setText(body.getMessage());
            
            
            // The card data comes from the "user" message attribute, parsed as JSON into a
            // ShortUserInfo with the shared Gson instance.
            final ShortUserInfo shortUserInfo = GsonInstance.instance().fromJson(message.getStringAttribute("user",null),ShortUserInfo.class);
            
            mCardLayout.setVisibility(View.VISIBLE);
            
            mCardTV.setText(shortUserInfo.getName());
            ImageLoaderHelper.loadByImageVo(shortUserInfo.getImageVo_avatar(), mCardImage, 2);
            
            // The whole bubble, not only the card, opens the carded user's page, using the info
            // parsed from the attribute rather than the chat partner.
            mContentContainer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    UserActivity.launch(getContext(), UserVoHelper.getUser(shortUserInfo));
                }
            });
        }
    }
}
