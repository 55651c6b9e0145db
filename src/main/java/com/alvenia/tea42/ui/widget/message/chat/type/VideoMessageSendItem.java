/*
 * Renders an outgoing video chat message as a list row with time, thumbnail, length label, status
 * and progress. The constructor inflates the send layout and binds its children; update then fills
 * them for one message and its list position. The length label can be written twice in a row,
 * first with the duration and then with a file size. When a size is available, the size is what
 * stays visible.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;
import com.alvenia.tea42.R;

import java.io.File;

public class VideoMessageSendItem extends BaseMessageItem {
    public TextView mLength;
    public ImageView mPic;

    public VideoMessageSendItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_video_message_send_item, this);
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
        /*Base info*/
        final EMMessage message = (EMMessage) item;
        updateTime(mTime, index, message);
        VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
        String localThumb = videoBody.getLocalThumb();
        if (localThumb != null) {
            showVideoThumbView(localThumb, mPic, videoBody.getThumbnailUrl(), message);
        }
        // The body length is passed as seconds to DateUtils.toTimeBySecond; a length of zero or
        // less leaves the label unchanged.
        if (videoBody.getLength() > 0) {
            String time = DateUtils.toTimeBySecond(videoBody.getLength());
            mLength.setText(time);
        }
        // For RECEIVE messages the size comes from the body's file length; otherwise it comes from
        // the local file, but only when the path is set and the file exists.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            if (videoBody.getVideoFileLength() > 0) {
                String size = TextFormater.getDataSize(videoBody.getVideoFileLength());
                mLength.setText(size);
            }
        } else {
            if (videoBody.getLocalUrl() != null && new File(videoBody.getLocalUrl()).exists()) {
                String size = TextFormater.getDataSize(new File(videoBody.getLocalUrl()).length());
                mLength.setText(size);
            }
        }
        mStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the status view resets the message to CREATE and redraws its status.
                message.status = EMMessage.Status.CREATE;
                updateStatus(message);
            }
        });
        /*progressbar*/
        updateStatusProgress(message, mPb, mPercentage);
    }
}
