/*
 * Downloads an update package from the URL carried in a VersionCheckVo intent extra, shows the
 * progress, and then offers to install it. onCreate runs prepare, initView and loadData in that
 * order. prepare reads the extra and fixes the target file, initView sets the toolbar and a status
 * label that can't be clicked yet, and loadData clears any old file and starts the background
 * download. The background task writes the response into that file and publishes percentages, and
 * the UI callback turns the label into an install button once progress reaches 100.
 */
package com.alvenia.tea42.ui.activity.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.constant.FileConstants;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.FileUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.AsyncTask;
import com.alvenia.tea42.util.widget.CircleProgressTerminate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class DownloadActivity extends BaseActivity{
    public Toolbar mToolbar;
    private CircleProgressTerminate mProgress;
    private TextView mFinish;
    private TextView mPercentage;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    public long mCurrentTime;

    private String mUrl;
    private File mFile;
    private VersionCheckVo mNewVersion;
    /**
     * Fixed download destination under FileConstants.DIR_ROOT, shared by the delete step, the
     * download loop and the install intent.
     */
    private static final String FINISH_FILE = FileConstants.DIR_ROOT + "/uu" + ".apk";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_download);

        init();
    }

    private void init() {
        prepare();

        initView();

        loadData();
    }

    /**
     * Must run before loadData, because the download reads the mUrl and mFile set here.
     */
    private void prepare() {
        mNewVersion = (VersionCheckVo) getIntent().getSerializableExtra(VersionCheckVo.class.getName());
        mUrl = mNewVersion.getUrl();

        mFile = new File(FINISH_FILE);
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mProgress = (CircleProgressTerminate) findViewById(R.id.pb);
        mPercentage = (TextView) findViewById(R.id.tv_percentage);
        mFinish = (TextView) findViewById(R.id.tv_finish);

        ToolbarHelper.init(this, mToolbar, false);
        mToolbar.setTitle("下载更新");

        // The label starts as plain text with no click listener and becomes an install button only
        // in onProgressUpdate, when progress reaches 100.
        mFinish.setText("更新中...");
        mFinish.setTextColor(getColorUU(R.color.pink_1));
        mFinish.setBackgroundResource(R.color.white);
    }

    private void loadData() {
        // Makes sure the directory exists and removes any file left from an earlier run, so the
        // download starts with no file present.
        FileUtil.createDir();
        if (mFile.exists()) {
            mFile.delete();
        }

        startLoading();
    }

    private void startLoading() {
        new AsyncTask() {
            @Override
            protected Object onDoingBackground(Object... params) {
                HttpGet httpget = new HttpGet(mUrl);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response;
                HttpEntity entity;
                InputStream is = null;
                OutputStream os = null;
                Object result = null;
                try {
                    response = httpclient.execute(httpget);
                    int statusCode = response.getStatusLine().getStatusCode();
                    entity = response.getEntity();
                    // Only a 2xx status with a body is written to disk; any other status leaves
                    // result null, which onPostResult reports as a failure toast.
                    if (statusCode >= 200 && statusCode <= 299 && entity != null) {
                        // When the server sends no length this is not positive, so progress per
                        // chunk is skipped and a single 100 is published after the copy.
                        long length = entity.getContentLength();
                        is = entity.getContent();

                        byte[] buffer = new byte[1024];
                        int readLength;
                        os = new FileOutputStream(mFile);

                        while ((readLength = is.read(buffer)) != -1) {
                            os.write(buffer, 0, readLength);
                            if (length > 0) {
                                // Percentage is the bytes already in the file over the total, e.g.
                                // 512 of 2048 bytes gives 25.0; each chunk is at most 1024 bytes.
                                publishProgress(mFile.length() * 1.0F / length * 100.0F);
                            }
                        }

                        os.close();
                        is.close();
                        if (length <= 0) {
                            publishProgress(100.0F);
                        }
                        result = "loading";
                    }
                    if (entity != null) {
                        entity.consumeContent();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    // Runs on every path, including after an IOException, and shuts down the
                    // client's connections.
                    httpclient.getConnectionManager().shutdown();
                }

                return result;
            }

            @Override
            protected void onPostResult(Object o) {
                super.onPostResult(o);

                if (o == null) {
                    Notifier.t("下载失败，请到官网网站下载 mobile.example");
                }
            }

            @Override
            protected void onProgressUpdate(Object o) {
                super.onProgressUpdate(o);

                // The published value arrives as the first element of an Object array and is
                // parsed from text and truncated, so 99.9 shows as 99 and only an exact 100
                // enables the install button.
                int process = (int) Float.parseFloat(((Object[]) o)[0].toString());
                mProgress.setPercent(process);
                mPercentage.setText(process + " %");

                if (process == 100) {
                    mFinish.setText("立即体验");
                    mFinish.setTextColor(getColorUU(R.color.white));
                    mFinish.setBackgroundResource(R.drawable.btn_pink2dark);
                    mFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Opens the downloaded file with the package-archive MIME type so the
                            // system installer handles it.
                            intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
                            startActivity(intent);
                        }
                    });
                }
            }
        }.exec(App.instance.restExecutor);
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit the app. The first press shows a toast and records the
        // time, and a second press inside that window pops all activities.
        if (System.currentTimeMillis() - mCurrentTime > 1000) {
            Notifier.t("再次点击退出应用");
            mCurrentTime = System.currentTimeMillis();
        } else {
            ActivityHolder.getInstance().popAllActivity();
        }
    }
}
