/*
 * Renders an outgoing voice message as a list row with a length label, play control and send
 * status. The constructor inflates the send layout and binds its children; update then binds one
 * message and its position. Play clicks go to VoicePlayClickListener. The icon animates only when
 * the hosting ChatActivity's playMsgId equals this message's id and
 * VoicePlayClickListener.isPlaying is set.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.VoicePlayClickListener;
import com.alvenia.tea42.ui.activity.message.ChatActivity;

public class VoiceMessageSendItem extends BaseMessageItem {
    public TextView mLength;
    public LinearLayout mVoiceContainer;
    public ImageView mContent;

    public VoiceMessageSendItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_voice_message_send_item, this);
        findViews();
    }

    /* (non-Javadoc)
     * @see com.alvenia.tea42.ui.widget.message.chat.type.BaseMessageItem#findViews()
     */
    @Override
    protected void findViews() {
        super.findViews();
        mContent = (ImageView) findViewById(R.id.iv_voice);
        mLength = (TextView) findViewById(R.id.tv_length);
        mVoiceContainer = (LinearLayout) findViewById(R.id.ll_voice);
    }

    @Override
    public void update(Object item, int index) {
        /*Base info*/
        final EMMessage message = (EMMessage) item;
        final VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        updateTime(mTime, index, message);
        // Unlike the receive row, the padding goes on the right side, sized by getFixVoicePadding
        // from the body's length.
        mLength.setPadding(0, 0, getFixVoicePadding(voiceBody.getLength()), 0);
        mLength.setText(voiceBody.getLength() + "\"");
        // getContext() has to be a ChatActivity here and in the playback check below, or the casts
        // throw.
        mVoiceContainer.setOnClickListener(new VoicePlayClickListener(message, mContent, mStatus, mAdapter,
                (ChatActivity) getContext()));
        mStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view resets the message to CREATE and redraws its status.
                message.status = EMMessage.Status.CREATE;
                updateStatus(message);
            }
        });
        if (((ChatActivity) getContext()).playMsgId != null
                && ((ChatActivity) getContext()).playMsgId.equals(message.getMsgId())&& VoicePlayClickListener.isPlaying) {
            /*this message is currently playing*/
            mContent.setImageResource(R.drawable.voice_to_icon);
            // The animated icon is cast to AnimationDrawable and started. In the other branch a
            // static image replaces it, so a row that is no longer playing stops showing the
            // animation.
            AnimationDrawable voiceAnimation = (AnimationDrawable) mContent.getDrawable();
            voiceAnimation.start();
        } else
            mContent.setImageResource(R.drawable.chatto_voice_playing);
        // The status is redrawn on every bind, not only after a tap on the status view.
        updateStatus(message);
    }
}
