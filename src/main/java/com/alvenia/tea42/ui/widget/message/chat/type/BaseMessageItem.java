/*
 * Base view for one chat row, bound by the adapter through update with an EMMessage and its list
 * position. Subclasses inflate their own layout, then call findViews to pick up the shared views,
 * then use the helpers here to show the timestamp, the chat partner's avatar, image or video
 * thumbnails and the sending state. Sending runs sendMsgInBackground, then the SDK callbacks, then
 * updateStatus on the UI thread. updateStatusProgress instead polls the message every 500 ms with
 * a Timer kept in the adapter's map. setAdapter must be called before update, and the context must
 * be an Activity, because every callback casts it to post work to the UI thread.
 */
package com.alvenia.tea42.ui.widget.message.chat.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.FileMessageBody;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.VideoMessageBody;
import com.easemob.util.DateUtils;
import com.easemob.util.EMLog;
import com.easemob.util.LatLng;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.chat.ChatMessageBaseAdapter;
import com.alvenia.tea42.listener.MMPListener;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.task.LoadImageTask;
import com.alvenia.tea42.task.LoadVideoImageTask;
import com.alvenia.tea42.ui.activity.message.chat.BaiduMapActivity;
import com.alvenia.tea42.ui.activity.message.chat.ShowImageBigActivity;
import com.alvenia.tea42.ui.activity.message.chat.ShowVideoActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.MMPShortInfoHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.cache.ImageCache;

import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseMessageItem extends LinearLayout {
    // message block
    public TextView mTime;

    public RoundAvatar mAvatar;

    public ImageView mStatus;

    public TextView mPercentage;

    public ProgressBar mPb;

    public TextView mUsername;

    public ChatMessageBaseAdapter mAdapter;

    /**
     * Id of the message this row last bound through updateStatusProgress. Polling timers compare
     * their own message id against it to notice that the recycled row now shows a different
     * message.
     */
    private String mProgressMsgId;

    public static final int AGREED_ADD_FRIEND_REQUEST = 1;
    
    //推荐信息
    public static final int RECOMMEND = 2;
    
	public static final String TYPE_PHOTO_APPROVE = "400";// 照片通过审核
	
	public static final String TYPE_PHOTO_NOT_APPROVE = "401";// 照片没通过审核				

    public BaseMessageItem(Context context) {
        super(context);
    }

    /**
     * findViewById returns null for an id the inflated layout lacks, so later code guards
     * mPercentage against null. Subclasses must inflate before calling this.
     */
    protected void findViews() {
        mTime = (TextView) findViewById(R.id.tv_time);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mStatus = (ImageView) findViewById(R.id.iv_status);
        mPb = (ProgressBar) findViewById(R.id.pb);
        mPercentage = (TextView) findViewById(R.id.tv_percentage);
        mUsername = (TextView) findViewById(R.id.tv_username);
    }

    /**
     * The cast throws ClassCastException for any adapter that is not a ChatMessageBaseAdapter.
     * Every helper that reads the conversation, the partner or the timer map relies on this field
     * being set first.
     */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = (ChatMessageBaseAdapter) adapter;
    }

    /**
     * send message into background
     * 
     * @param message
     */
    public void sendMsgInBackground(final EMMessage message) {
        // The SDK calls back off the UI thread, so each callback posts its view changes through
        // the Activity before touching any view.
        EMChatManager cm = EMChatManager.getInstance();
        cm.sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        // updateStatus re-reads message.status, so the row shows whatever status
                        // the message carries when this runs.
                        updateStatus(message);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        updateStatus(message);
                    }
                });
            }

            public void onProgress(final int progress, String status) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    public void run() {
                        if (mPercentage != null) {
                            mPercentage.setVisibility(View.VISIBLE);
                            mPercentage.setText(progress + "%");
                        }
                        mPb.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
        // Rebinds the list right away, so rows re-run update while the send is still under way.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only outgoing messages change here; received messages leave the status views as they are.
     * Any status other than SUCCESS, FAIL or INPROGRESS (for example CREATE after a resend click)
     * shows the spinner and starts a send.
     */
    public void updateStatus(EMMessage message) {
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status) {
            case SUCCESS:
                mPb.setVisibility(View.GONE);
                mStatus.setVisibility(View.GONE);
                if (mPercentage != null)
                    mPercentage.setVisibility(View.GONE);
                break;
            case FAIL:
                mPb.setVisibility(View.GONE);
                mStatus.setVisibility(View.VISIBLE);
                if (mPercentage != null)
                    mPercentage.setVisibility(View.GONE);
                break;
            case INPROGRESS:
                mPb.setVisibility(View.VISIBLE);
                mStatus.setVisibility(View.GONE);
                break;
            default:
                mStatus.setVisibility(View.GONE);
                mPb.setVisibility(View.VISIBLE);
                // This is also the resend path: the status icon's click handler sets CREATE and
                // calls back into this method.
                sendMsgInBackground(message);
            }
        }
    }

    public void updateStatusProgress(final EMMessage message, final ProgressBar loading, final TextView percentage) {
        // Recorded before the switch, so even a SUCCESS or FAIL bind marks this row as no longer
        // showing any earlier in-progress message.
        mProgressMsgId = message.getMsgId();
        if (message.direct == EMMessage.Direct.SEND) {
            switch (message.status) {
            case SUCCESS:
                loading.setVisibility(View.GONE);
                mStatus.setVisibility(View.GONE);
                percentage.setVisibility(View.GONE);
                break;
            case FAIL:
                loading.setVisibility(View.GONE);
                percentage.setVisibility(View.GONE);
                mStatus.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                // Timers are keyed by message id in the adapter's map, so rebinding a row that is
                // still in progress replaces the earlier timer instead of starting a second one.
                // Entries are removed once their timer stops.
                final Map<String, Timer> timers = mAdapter.getTimer();
                Timer running = timers.get(message.getMsgId());
                if (running != null) {
                    running.cancel();
                }
                {
                    final Timer timer = new Timer();
                    timers.put(message.getMsgId(), timer);
                    // Runs first with no delay, then every 500 ms on the Timer's own thread, which
                    // is why each tick posts to the UI thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: a row bound to message A is reused for message B,
                                    // so mProgressMsgId becomes B's id. A's next tick sees the
                                    // mismatch and removes A's entry only if the map still holds
                                    // this same timer, so a newer timer for A is kept. It then
                                    // cancels itself.
                                    if (!message.getMsgId().equals(mProgressMsgId)) {
                                        if (timers.get(message.getMsgId()) == timer) {
                                            timers.remove(message.getMsgId());
                                        }
                                        timer.cancel();
                                        return;
                                    }
                                    loading.setVisibility(View.VISIBLE);
                                    percentage.setVisibility(View.VISIBLE);
                                    percentage.setText(message.progress + "%");
                                    // The timer stops on SUCCESS or FAIL, or once this row shows
                                    // another message. Until then it keeps showing the latest
                                    // percentage.
                                    if (message.status == EMMessage.Status.SUCCESS) {
                                        loading.setVisibility(View.GONE);
                                        percentage.setVisibility(View.GONE);
                                        timers.remove(message.getMsgId());
                                        timer.cancel();
                                    } else if (message.status == EMMessage.Status.FAIL) {
                                        loading.setVisibility(View.GONE);
                                        percentage.setVisibility(View.GONE);
                                        mStatus.setVisibility(View.VISIBLE);
                                        Notifier.t("发送消息失败,请检查网络或稍候重试");
                                        timers.remove(message.getMsgId());
                                        timer.cancel();
                                    }

                                }
                            });

                        }
                    }, 0, 500);
                }
                break;
            default:
                // For statuses outside SUCCESS, FAIL and INPROGRESS, the message is sent with the
                // plain status callbacks rather than the polling timer.
                sendMsgInBackground(message);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Position 0 always shows the timestamp. Any other position compares against the conversation
     * message at position - 1, so adapter positions must match conversation indexes. The timestamp
     * is hidden when DateUtils.isCloseEnough reports the two send times as close.
     */
    public void updateTime(TextView timeStampView, int position, EMMessage message) {
        if (position == 0) {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(View.VISIBLE);
        } else {
            // 两条消息时间离得如果稍长，显示时间
            EMMessage prevMessage = mAdapter.getConversation().getMessage(position - 1);
            if (DateUtils.isCloseEnough(message.getMsgTime(), prevMessage.getMsgTime())) {
                timeStampView.setVisibility(View.GONE);
            } else {
                timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
                timeStampView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the chat partner from the adapter, not the message sender, so every row in a
     * conversation gets the same avatar. Ids starting with "smm" get one tag and listener. Ids
     * starting with "uu_" get a tag and listener only for role 1 or 2, and other roles leave the
     * tag and listener as they were. Any other id clears both.
     */
    public void updateAvatar(RoundAvatar userAvatar) {
        if (mAdapter.getChatUserVo().getImageVo() != null) {
            userAvatar.setAvatar(mAdapter.getChatUserVo().getImageVo().getSmall());
        }
        if (mAdapter.getChatUserVo().getChatUserId().startsWith("smm")) {
            userAvatar.showTagBottom(R.drawable.tag_mm_p);

            userAvatar.setOnClickListener(new MMPListener(getContext(), MMPShortInfoHelper
                    .getSuperMMShortInfo(mAdapter.getChatUserVo())));
        } else if (mAdapter.getChatUserVo().getChatUserId().startsWith("uu_")) {
            if (mAdapter.getChatUserVo().getRole() == 1) {
                userAvatar.showTagBottom(R.drawable.tag_single);

                userAvatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(mAdapter
                        .getChatUserVo())));

            } else if (mAdapter.getChatUserVo().getRole() == 2) {
                userAvatar.showTagBottom(R.drawable.tag_matchmaker);

                userAvatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(mAdapter
                        .getChatUserVo())));
            }

        } else {
            userAvatar.setOnClickListener(null);
            userAvatar.hideTagBottom();
        }

    }

    /**
     * 设置图片缩略图
     * 
     * @param thumbernailPath
     * @param iv
     * @param localFullSizePath
     * @param remoteDir
     * @param message
     * @return always true
     */
    public boolean showImageView(final String thumbernailPath, final ImageView iv, final String localFullSizePath,
            String remoteDir, final EMMessage message) {

        // Copied into a final local so the click listener below can capture it.
        final String remote = remoteDir;
        EMLog.d("###", "local = " + localFullSizePath + " remote: " + remote);

        // first check if the thumbnail image already loaded into cache
        Bitmap bitmap = ImageCache.imageCache.get(thumbernailPath);
        // On a cache hit the bitmap is shown at once and clicking opens the full-size view. On a
        // miss, LoadImageTask receives the same paths, the message and the view to fill.
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv.setImageBitmap(bitmap);
            iv.setClickable(true);
            iv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    System.err.println("image view on click");
                    Intent intent = new Intent(getContext(), ShowImageBigActivity.class);
                    File file = new File(localFullSizePath);
                    // A full-size file already on disk is passed as a file Uri. Otherwise the
                    // viewer gets the remote path and the body secret to fetch it.
                    if (file.exists()) {
                        Uri uri = Uri.fromFile(file);
                        intent.putExtra("uri", uri);
                        System.err.println("here need to check why download everytime");
                    } else {
                        // 需要从服务器获取图片
                        intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
                        intent.putExtra("remotepath", remote);
                    }
                    // A read receipt goes out once, only for received non-group messages. isAcked
                    // is set only after ackMessageRead returns without throwing, so a failed ack
                    // is tried again on the next click.
                    if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked && message.getChatType() != EMMessage.ChatType.GroupChat) {
						try {
							EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
							message.isAcked = true;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
                    getContext().startActivity(intent);
                }
            });

        } else {
            new LoadImageTask().execute(thumbernailPath, localFullSizePath, remote, message.getChatType(), iv,
                    getContext(), message);
        }

        return true;
    }

    /**
     * 显示下载图片进度
     * 
     * @param message
     * @param pb
     * @param percentage
     */
    public void showDownloadImageProgress(final EMMessage message, final ProgressBar pb, final TextView percentage) {
        System.err.println("!!! show download image progress");
        // The cast assumes a file-carrying message. The callback is attached to the body, so it
        // reports the download started for that body.
        final FileMessageBody msgbody = (FileMessageBody) message.getBody();
        if (pb != null)
            pb.setVisibility(View.VISIBLE);
        if (percentage != null)
            percentage.setVisibility(View.VISIBLE);
        msgbody.setDownloadCallback(new EMCallBack() {

            @Override
            public void onSuccess() {

                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner and percentage are hidden only for images. In every case the
                        // adapter is notified, so rows rebind and can show the downloaded content.
                        if (message.getType() == EMMessage.Type.IMAGE) {
                            pb.setVisibility(View.GONE);
                            percentage.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onError(int code, String message) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (pb != null)
                            pb.setVisibility(View.GONE);
                        if (percentage != null)
                            percentage.setVisibility(View.GONE);
                        Notifier.t("下载失败,请检查网络或稍候重试");
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                // Progress text is updated only for image messages. Other types keep the views
                // made visible above without a number.
                if (message.getType() == EMMessage.Type.IMAGE) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            percentage.setText(progress + "%");
                        }
                    });
                }

            }
        });
    }

    /**
     * Works like showImageView but for video: a cached thumbnail enables click-through to the
     * player, and a cache miss hands the work to LoadVideoImageTask together with the adapter.
     */
    protected void showVideoThumbView(String localThumb, ImageView iv, String thumbnailUrl, final EMMessage message) {
        // first check if the thumbnail image already loaded into cache
        Bitmap bitmap = ImageCache.imageCache.get(localThumb);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv.setImageBitmap(bitmap);
            iv.setClickable(true);
            iv.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
                    System.err.println("video view is on click");
                    Intent intent = new Intent(getContext(), ShowVideoActivity.class);
                    intent.putExtra("localpath", videoBody.getLocalUrl());
                    intent.putExtra("secret", videoBody.getSecret());
                    intent.putExtra("remotepath", videoBody.getRemoteUrl());
                    // Unlike the image case, isAcked is set before the ack call, so a failing
                    // ackMessageRead is not retried on later clicks.
                    if (message != null && message.direct == EMMessage.Direct.RECEIVE && !message.isAcked
                            && message.getChatType() != EMMessage.ChatType.GroupChat) {
                        message.isAcked = true;
                        try {
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getContext().startActivity(intent);
                    IntentUtil.transactionIn(getContext());
                }
            });

        } else {
            new LoadVideoImageTask().execute(localThumb, thumbnailUrl, iv, getContext(), message, mAdapter);
        }

    }

    /**
     * Derives a padding value from a voice length that grows 6 per unit below 25 and 4 per unit
     * from 25, capped at 420. Worked values: 10 gives 60, 24 gives 144, 25 gives 250, 60 gives
     * 390, and 68 gives 422, which is capped to 420.
     */
    protected int getFixVoicePadding(int voiceTime) {
        int pos = 0;
        if (voiceTime < 25) {
            pos = voiceTime * 6;
        } else {
            pos = 150 + voiceTime * 4;
            if (pos > 420) {
                pos = 420;
            }
        }
        return pos;
    }
    
    /**
     * Called by the adapter for each bind; modal is cast to EMMessage by every subclass shown.
     */
    abstract public void update(Object modal, int position);

    /**
     * An inner class, so it opens the map screen with the row's context and passes latitude,
     * longitude and address as extras.
     */
    class MapClickListener implements View.OnClickListener {

        LatLng location;

        String address;

        public MapClickListener(LatLng loc, String address) {
            location = loc;
            this.address = address;

        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), BaiduMapActivity.class);
            intent.putExtra("latitude", location.latitude);
            intent.putExtra("longitude", location.longitude);
            intent.putExtra("address", address);
            getContext().startActivity(intent);
        }

    }
}
