/*
 * Renders an outgoing text chat message as a list row, either as plain text or as text plus a user
 * card. The constructor inflates the layout into this view and then binds the child views through
 * findViews, so update can use those fields. update is then called with a message and its list
 * position. It reads the "commandType" attribute to pick a branch, sets the time and text, and
 * wires the status view. For a card it also parses the "user" JSON attribute to fill the card and
 * link it to a user page.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TextMessageSendItem extends BaseMessageItem {

    public TextView mContent;
    public LinearLayout mContentContainer;
    /*content card*/
    public LinearLayout mCardLayout;
    public TextView mCardTV;
    public ImageView mCardImage;

    public TextMessageSendItem(Context context) {
        super(context);
        // Inflating with this view as root attaches the layout's children to it, which has to
        // happen before findViews can find them.
        LayoutInflater.from(context).inflate(R.layout.w_chat_text_message_send_item, this);
        findViews();
    }

    @Override
    protected void findViews() {
        // Runs the base binding first, then binds the views this layout adds.
        super.findViews();
        mContent = (TextView) findViewById(R.id.tv_content);
        mContentContainer = (LinearLayout) findViewById(R.id.ll_content);
        /*content card*/
        mCardLayout = (LinearLayout) findViewById(R.id.ll_user_card);
        mCardTV = (TextView) findViewById(R.id.tv_card_username);
        mCardImage = (ImageView) findViewById(R.id.iv_card_image);
    }

    @Override
    public void update(Object item, int index) {
        // The card is hidden and the container click cleared before each bind, so a card from an
        // earlier call on this view does not carry over; only the cmd == 2 branch turns them back
        // on.
        mCardLayout.setVisibility(View.GONE);
        mContentContainer.setOnClickListener(null);
        /*Base info*/
        final EMMessage message = (EMMessage) item;
        final TextMessageBody txtBody = (TextMessageBody) message.getBody();
        /*0: plain text, 2: user card*/
        int cmd = ImUtil.getAttribute(message, "commandType");
        if(cmd == 0) {
            updateTime(mTime, index, message);
            mContent.setText(txtBody.getMessage());
            mStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the status view sets the message back to CREATE, and updateStatus
                    // then redraws it.
                    message.status = EMMessage.Status.CREATE;
                    updateStatus(message);
                }
            });
            /*message status*/
            updateStatus(message);
        } else if (cmd == 2) {
            updateTime(mTime, index, message);
            mContent.setText(txtBody.getMessage());
            mStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    message.status = EMMessage.Status.CREATE;
                    updateStatus(message);
                }
            });
            /*message status*/
            updateStatus(message);
            /*content card*/
            final ShortUserInfo shortUserInfo = GsonInstance.instance().fromJson(message.getStringAttribute("user", null), ShortUserInfo.class);
            // The name and avatar come from the "user" attribute, which the line above parses from
            // JSON into ShortUserInfo.
            mCardLayout.setVisibility(View.VISIBLE);
            mCardTV.setText(shortUserInfo.getName());
            ImageLoaderHelper.loadByImageVo(shortUserInfo.getImageVo_avatar(), mCardImage, 2);
            /*click to personal home page*/
            mContentContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the content container opens that user's page, using the user
                    // object that UserVoHelper builds from the parsed card info.
                    UserActivity.launch(getContext(), UserVoHelper.getUser(shortUserInfo));
                }
            });
        }
    }
}
