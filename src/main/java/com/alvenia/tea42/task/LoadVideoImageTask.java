package com.alvenia.tea42.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VideoMessageBody;
import com.alvenia.tea42.App;
import com.alvenia.tea42.adapter.message.chat.ChatMessageBaseAdapter;
import com.alvenia.tea42.ui.activity.message.chat.ShowVideoActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.cache.ImageCache;

import java.io.File;

/**
 * 加载视频缩略图. Arguments: local thumbnail path, thumbnail url, image view, context, message,
 * adapter. A local thumbnail is shown, cached and made to open the video; a missing one of a
 * received video is downloaded first and the list redrawn.
 */
public class LoadVideoImageTask extends AsyncTask<Object, Void, Bitmap> {

    private String localThumb;
    private String thumbnailUrl;
    private ImageView iv;
    private Context context;
    private EMMessage message;
    private ChatMessageBaseAdapter adapter;

    @Override
    protected Bitmap doInBackground(Object... args) {
        localThumb = (String) args[0];
        thumbnailUrl = (String) args[1];
        iv = (ImageView) args[2];
        context = (Context) args[3];
        message = (EMMessage) args[4];
        adapter = (ChatMessageBaseAdapter) args[5];
        if (new File(localThumb).exists()) {
            return LoadImageTask.decode(localThumb, LoadImageTask.THUMB_SIZE);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap == null) {
            if (message.direct == EMMessage.Direct.RECEIVE && thumbnailUrl != null) {
                new FileDownloadTask(thumbnailUrl, localThumb, new FileDownloadTask.FileDownloadInterface() {
                    @Override
                    public void complete(File file) {
                        // Redrawn only when the thumbnail arrived, so a failed download is not retried in a loop.
                        if (file.exists()) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void progress(int progress) {
                    }
                }).exec(App.instance.restExecutor);
            }
            return;
        }
        iv.setImageBitmap(bitmap);
        ImageCache.imageCache.put(localThumb, bitmap);
        iv.setClickable(true);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
                Intent intent = new Intent(context, ShowVideoActivity.class);
                intent.putExtra("localpath", videoBody.getLocalUrl());
                intent.putExtra("secret", videoBody.getSecret());
                intent.putExtra("remotepath", videoBody.getRemoteUrl());
                if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                        && message.getChatType() != EMMessage.ChatType.GroupChat) {
                    message.isAcked = true;
                    try {
                        EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                context.startActivity(intent);
                IntentUtil.transactionIn(context);
            }
        });
    }
}
