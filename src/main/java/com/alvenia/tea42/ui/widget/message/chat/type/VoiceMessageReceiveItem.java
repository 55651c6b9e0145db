/*
 * Renders an incoming voice message as a list row with its length, play control, unread marker and
 * download progress. The constructor inflates the receive layout and binds its children, and
 * update binds one message with its position. Play clicks go to VoicePlayClickListener. update
 * checks the hosting ChatActivity's playMsgId and the listener's static isPlaying flag to decide
 * whether this row shows the running animation. While the message is INPROGRESS, a download
 * callback hides the progress bar on the UI thread, and on success it refreshes the adapter.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.VoicePlayClickListener;
import com.alvenia.tea42.ui.activity.message.ChatActivity;

public class VoiceMessageReceiveItem extends BaseMessageItem {
    public TextView mLength;
    public LinearLayout mVoiceContainer;
    public ImageView mContent, mUnread;

    public VoiceMessageReceiveItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_voice_message_receive_item, this);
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
        mUnread = (ImageView) findViewById(R.id.iv_unread_voice);
        mVoiceContainer = (LinearLayout) findViewById(R.id.ll_voice);
    }

    @Override
    public void update(Object item, int index) {
        mUsername.setVisibility(View.GONE);
        /*Base info*/
        final EMMessage message = (EMMessage) item;
        final VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        updateTime(mTime, index, message);
        updateAvatar(mAvatar);
        // Left padding, worked out by getFixVoicePadding from the length, makes the bubble wider
        // for longer clips. The label shows the length followed by a double quote, so a length of
        // 5 reads 5".
        mLength.setPadding(getFixVoicePadding(voiceBody.getLength()), 0, 0, 0);
        mLength.setText(voiceBody.getLength() + "\"");
        // getContext() has to be a ChatActivity here and in the checks below, or these casts
        // throw.
        mVoiceContainer.setOnClickListener(new VoicePlayClickListener(message, mContent, mStatus, mAdapter,
                (ChatActivity) getContext()));
        if (((ChatActivity) getContext()).playMsgId != null
                && ((ChatActivity) getContext()).playMsgId.equals(message.getMsgId())&& VoicePlayClickListener.isPlaying) {
            /*this message is currently playing*/
            mContent.setImageResource(R.drawable.voice_from_icon);
            // voice_from_icon has to be an AnimationDrawable for this cast. Only the row whose
            // message id matches playMsgId animates, and only while isPlaying is set.
            AnimationDrawable voiceAnimation = (AnimationDrawable) mContent.getDrawable();
            voiceAnimation.start();
        } else
            mContent.setImageResource(R.drawable.chatfrom_voice_playing);
        // An acked message hides the unread dot with INVISIBLE, which keeps its space in the
        // layout.
        if (message.isAcked) {
            mUnread.setVisibility(View.INVISIBLE);
        } else {
            mUnread.setVisibility(View.VISIBLE);
        }
        /*progressbar*/
        System.err.println("it is receive msg");
        if (message.status == EMMessage.Status.INPROGRESS) {
            mPb.setVisibility(View.VISIBLE);
            System.err.println("!!!! back receive");
            ((FileMessageBody) message.getBody()).setDownloadCallback(new EMCallBack() {

                // On success the bar is hidden and the adapter is notified, so the list rebinds
                // rows with the downloaded state.
                @Override
                public void onSuccess() {

                    ((ChatActivity) getContext()).runOnUiThread(new Runnable() {

                        // Android views may only be changed on the UI thread, so both callbacks
                        // post their changes through runOnUiThread.
                        @Override
                        public void run() {
                            mPb.setVisibility(View.INVISIBLE);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                // On error only the bar is hidden; the adapter is not refreshed.
                @Override
                public void onError(int code, String message) {
                    ((ChatActivity) getContext()).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            mPb.setVisibility(View.INVISIBLE);
                        }
                    });
                }
            });
        } else {
            // Any status other than INPROGRESS hides the bar, which also clears a bar left visible
            // by an earlier bind of this view.
            mPb.setVisibility(View.INVISIBLE);
        }
    }
}
