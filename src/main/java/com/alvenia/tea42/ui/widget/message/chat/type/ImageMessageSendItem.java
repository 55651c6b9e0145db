/*
 * Row for an outgoing image message: it shows the local or fetched thumbnail, starts or
 * re-displays the send, and lets the failure icon trigger a resend.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ImageUtils;

import java.io.File;

/**
 * 发送图片
 */
public class ImageMessageSendItem extends BaseMessageItem {
    public ImageView mPic;

    public RelativeLayout mPicContainer;
    
    // 发送图片存放目录
    public static final String IMAGE_DIR = "chat/image/";

    public ImageMessageSendItem(Context context) {
        super(context);
        
        LayoutInflater.from(context).inflate(R.layout.w_chat_image_message_send_item, this);
        
        findViews();
    }

    @Override
    protected void findViews() {
        super.findViews();

        mPicContainer = (RelativeLayout) findViewById(R.id.rl_picture);
        mPic = (ImageView) findViewById(R.id.iv_sendPicture);

    }

    @Override
    public void update(Object modal, int position) {
        final EMMessage message = (EMMessage) modal;
        
        ImageMessageBody body = (ImageMessageBody) message.getBody();

        // 显示时间
        updateTime(mTime, position, message);

        // 如果本地路径存放有此图片则直接显示本地大图，没有则显示服务器缩略图
        String filePath = body.getLocalUrl();
        // When the local file exists, the remote argument is null, so clicking opens the local
        // file. Otherwise IMAGE_DIR is passed as the remote path.
        if (filePath != null && new File(filePath).exists()) {
            showImageView(ImageUtils.getThumbnailImagePath(filePath), mPic, filePath, null, message);
        } else {
            showImageView(ImageUtils.getThumbnailImagePath(filePath), mPic, filePath, IMAGE_DIR, message);
        }

        // A resend click resets the status to CREATE, so updateStatus falls into its default
        // branch and sends again.
        mStatus.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                message.status = EMMessage.Status.CREATE;
                updateStatus(message);
            }
        });
        // 发送消息
        updateStatus(message);

    }



}
