/*
 * Row for a received image message: it shows the timestamp and partner avatar, then either tracks
 * an ongoing download or shows the cached or loaded thumbnail.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ImageUtils;

public class ImageMessageReceiveItem extends BaseMessageItem {
    
    public ImageView mPic;

    public static final String IMAGE_DIR = "chat/image/";

    public ImageMessageReceiveItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_chat_image_message_receive_item, this);
        
        findViews();
    }

    @Override
    protected void findViews() {
        super.findViews();
        mPic = (ImageView) findViewById(R.id.iv_sendPicture);
    }

    @Override
    public void update(Object modal, int position) {
        mUsername.setVisibility(View.GONE);

        EMMessage message = (EMMessage) modal;
        // 显示时间
        updateTime(mTime, position, message);
        updateAvatar(mAvatar);

        // 先隐藏
        mPercentage.setVisibility(View.INVISIBLE);
        if (message.status == EMMessage.Status.INPROGRESS) {
            mPic.setImageResource(R.drawable.default_image);
            // While the download is in progress, only the placeholder and the progress views are
            // shown; the download callback's adapter refresh rebinds the row later.
            showDownloadImageProgress(message, mPb, mPercentage);
        } else {
            mPic.setImageResource(R.drawable.default_image);
            // 服务器缩略图
            ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
            // 本地路径
            if (imgBody.getLocalUrl() != null) {
                // Both local paths are derived by ImageUtils from the server URLs, so the
                // thumbnail cache key and the full-size file location depend on the remote
                // addresses.
                String remotePath = imgBody.getRemoteUrl();
                String filePath = ImageUtils.getImagePath(remotePath);
                String thumbRemoteUrl = imgBody.getThumbnailUrl();
                String thumbnailPath = ImageUtils.getThumbnailImagePath(thumbRemoteUrl);

                showImageView(thumbnailPath, mPic, filePath, imgBody.getRemoteUrl(), message);
                // No thumbnail is requested when the body has no local URL, and the row then keeps
                // the placeholder image.
                mPb.setVisibility(View.GONE);
            }
        }

        
    }
}
