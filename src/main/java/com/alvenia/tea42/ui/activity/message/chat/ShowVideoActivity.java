/*
 * Plays one chat video in a VideoView, with a spinner over it until playback starts or the
 * download fails. onCreate picks the source in order: the local file, then a cached copy named by
 * the secret in the chat video folder, then a download through ShowImageBigActivity.download on a
 * worker thread. That outcome is handed back to the UI thread. play is the single place that hides
 * the spinner and starts playback.
 */
package com.alvenia.tea42.ui.activity.message.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.easemob.util.PathUtil;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.Notifier;

import java.io.File;

/**
 * Plays a chat video: the file at "localpath" if it exists, or else the file at "remotepath",
 * downloaded once into the chat video folder under its "secret" (file id).
 */
public class ShowVideoActivity extends BaseActivity {

    private VideoView mVideoView;
    private ProgressBar mProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mProgress = new ProgressBar(this);
        root.addView(mProgress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        String localPath = getIntent().getStringExtra("localpath");
        // A path that is given but no longer on disk falls through to the remote copy.
        if (localPath != null && new File(localPath).exists()) {
            play(localPath);
            return;
        }
        final String remotePath = getIntent().getStringExtra("remotepath");
        final File file = new File(PathUtil.getInstance().getVideoPath(), getIntent().getStringExtra("secret"));
        if (file.exists()) {
            play(file.getAbsolutePath());
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final boolean ok = ShowImageBigActivity.download(remotePath, file);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            play(file.getAbsolutePath());
                        } else {
                            // On failure the spinner is hidden so the screen does not look busy
                            // forever; the video view stays empty.
                            mProgress.setVisibility(ProgressBar.GONE);
                            Notifier.t("视频下载失败");
                        }
                    }
                });
            }
        }.start();
    }

    private void play(String path) {
        // The download can finish after the user has left, so playback is not started on a screen
        // that is finishing.
        if (isFinishing()) {
            return;
        }
        mProgress.setVisibility(ProgressBar.GONE);
        // A new MediaController gives play, pause and seek controls attached to the video view.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoPath(path);
        mVideoView.start();
    }
}
