/*
 * Shows one chat image full screen in a zoomable PhotoView and closes on any tap. onCreate tries
 * three sources in order: an explicit uri, then a cached copy named by the secret in the chat
 * image folder, then a download on a worker thread. The result is posted back to the UI thread,
 * which either displays the file or shows an error toast. The static download helper is shared
 * with the video screen.
 */
package com.alvenia.tea42.ui.activity.message.chat;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.easemob.util.PathUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoView;
import com.alvenia.tea42.ui.widget.common.photoview.PhotoViewAttacher;
import com.alvenia.tea42.util.Notifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Full-screen, zoomable view of a chat image: the local file at "uri", or else the file at
 * "remotepath", downloaded once into the chat image folder under its "secret" (file id). A tap
 * closes the screen.
 */
public class ShowImageBigActivity extends BaseActivity {

    private PhotoView mPhotoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoView = new PhotoView(this);
        mPhotoView.setBackgroundColor(Color.BLACK);
        setContentView(mPhotoView);
        // Both listeners are needed: the photo tap fires on the image itself and the view tap on
        // the black area around it, so either one closes the screen.
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
        mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });

        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            ImageLoader.getInstance().displayImage(uri.toString(), mPhotoView);
            return;
        }
        final String remotePath = getIntent().getStringExtra("remotepath");
        final File file = new File(PathUtil.getInstance().getImagePath(), getIntent().getStringExtra("secret"));
        // download creates the target only by renaming a fully copied temp file, so a file found
        // here is a finished earlier download.
        if (file.exists()) {
            ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), mPhotoView);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final boolean ok = download(remotePath, file);
                // Network and disk work stay on the worker thread; only the display or the toast
                // goes back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            ImageLoader.getInstance().displayImage(Uri.fromFile(file).toString(), mPhotoView);
                        } else {
                            Notifier.t("图片下载失败");
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Downloads url into target (via a temporary file, so a broken download leaves no target).
     * Runs on the calling thread; returns whether it succeeded.
     */
    static boolean download(String url, File target) {
        // The temp file sits next to the target, so the final rename stays within one folder.
        File temp = new File(target.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            if (target.getParentFile() != null) {
                // Creates the image or video folder on first use. Its return value is not checked,
                // so a missing folder surfaces later as a failure to open the temp file.
                target.getParentFile().mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            // The result rests on the rename: true only if the complete temp file became the
            // target.
            return temp.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including an HTTP error status that getInputStream raises as an
            // IOException, removes the partial temp file and reports false.
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
