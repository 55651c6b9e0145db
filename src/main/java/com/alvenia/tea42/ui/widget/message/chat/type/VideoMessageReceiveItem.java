/*
 * Renders an incoming video chat message as a list row with avatar, time, thumbnail and size. The
 * constructor inflates the receive layout into this view and binds its children; update is then
 * called with a message and its position. update hides the username and fills the size label. For
 * RECEIVE messages the size comes from the body's file length; for other messages it comes from
 * the local file on disk. It then shows either download progress or the thumbnail.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.TextFormater;
import com.alvenia.tea42.R;

import java.io.File;

public class VideoMessageReceiveItem extends BaseMessageItem {
    public TextView mLength;
    public ImageView mPic;

    public VideoMessageReceiveItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_video_message_receive_item, this);
        findViews();
    }

    /* (non-Javadoc)
     * @see com.alvenia.tea42.ui.widget.message.chat.type.BaseMessageItem#findViews()
     */
    @Override
    protected void findViews() {
        super.findViews();
        mPic = (ImageView) findViewById(R.id.chatting_content_iv);
        mLength = (TextView) findViewById(R.id.tv_length);
    }

    @Override
    public void update(Object item, int index) {
        mUsername.setVisibility(View.GONE);
        /*Base info*/
        final EMMessage message = (EMMessage) item;
        updateAvatar(mAvatar);
        updateTime(mTime, index, message);
        VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
        String localThumb = videoBody.getLocalThumb();
        if (localThumb != null) {
            showVideoThumbView(localThumb, mPic, videoBody.getThumbnailUrl(), message);
        }
        // For received messages the size comes from the body's video file length; zero or less
        // leaves the label unchanged.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            if (videoBody.getVideoFileLength() > 0) {
                String size = TextFormater.getDataSize(videoBody.getVideoFileLength());
                mLength.setText(size);
            }
        } else {
            // The path must be set and the file must exist before its length is read and
            // formatted.
            if (videoBody.getLocalUrl() != null && new File(videoBody.getLocalUrl()).exists()) {
                String size = TextFormater.getDataSize(new File(videoBody.getLocalUrl()).length());
                mLength.setText(size);
            }
        }
        /*progressbar*/
        if (message.status == EMMessage.Status.INPROGRESS) {
            // While the message is INPROGRESS, the picture is reset to the placeholder and
            // progress goes to mPb and mPercentage.
            mPic.setImageResource(R.drawable.default_image);
            showDownloadImageProgress(message, mPb, mPercentage);
        } else {
            // Otherwise the placeholder is set first, and then the local thumbnail replaces it
            // when there is one.
            mPic.setImageResource(R.drawable.default_image);
            if (localThumb != null) {
                showVideoThumbView(localThumb, mPic, videoBody.getThumbnailUrl(), message);
            }
        }
    }
}
