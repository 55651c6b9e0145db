package com.alvenia.tea42.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.alvenia.tea42.ui.activity.message.chat.ShowImageBigActivity;
import com.alvenia.tea42.util.cache.ImageCache;

import java.io.File;

/**
 * 加载聊天图片缩略图. Arguments: thumbnail path, local full-size path, remote path, chat type, image
 * view, context, message. The thumbnail (or the local picture scaled down while there is no
 * thumbnail) is shown, cached under the thumbnail path, and a tap opens the big picture.
 */
public class LoadImageTask extends AsyncTask<Object, Void, Bitmap> {

    static final int THUMB_SIZE = 200;

    private String thumbnailPath;
    private String localFullSizePath;
    private String remotePath;
    private EMMessage.ChatType chatType;
    private ImageView iv;
    private Context context;
    private EMMessage message;

    @Override
    protected Bitmap doInBackground(Object... args) {
        thumbnailPath = (String) args[0];
        localFullSizePath = (String) args[1];
        remotePath = (String) args[2];
        chatType = (EMMessage.ChatType) args[3];
        iv = (ImageView) args[4];
        context = (Context) args[5];
        message = (EMMessage) args[6];
        String path = new File(thumbnailPath).exists() ? thumbnailPath : localFullSizePath;
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return decode(path, THUMB_SIZE);
    }

    /**
     * Decodes with the largest power-of-two sample size that keeps the longer side at size or more.
     */
    static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Without a picture the view stays as it is; a received picture still downloading is
        // redrawn once the download finishes.
        if (bitmap == null) {
            return;
        }
        iv.setImageBitmap(bitmap);
        ImageCache.imageCache.put(thumbnailPath, bitmap);
        iv.setClickable(true);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowImageBigActivity.class);
                File file = new File(localFullSizePath);
                if (file.exists()) {
                    intent.putExtra("uri", Uri.fromFile(file));
                } else {
                    intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
                    intent.putExtra("remotepath", remotePath);
                }
                if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && chatType != EMMessage.ChatType.GroupChat) {
                    try {
                        EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                        message.isAcked = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                context.startActivity(intent);
            }
        });
    }
}
