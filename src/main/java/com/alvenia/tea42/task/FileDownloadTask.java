/*
 * Downloads a URL into a file on a background thread with Apache HttpClient, reporting percentage
 * progress and completion through a FileDownloadInterface. Both constructors prepare the target by
 * creating missing parent directories and deleting any existing file, so each download begins
 * without an old file. onDoingBackground streams the body in 1 KB chunks and publishes progress
 * when the length is known. onProgressUpdate turns each value into an int percent, and
 * onPostResult calls complete with the file even after a failure, when that file does not exist.
 */
package com.alvenia.tea42.task;

import com.alvenia.tea42.util.async.AsyncTask;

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

public class FileDownloadTask extends AsyncTask {
    private String mUrl;
    private FileDownloadInterface mInterface;
    private File mFile;

    public FileDownloadTask(String url, String filePath, FileDownloadInterface fileDownloadInterface) {

        mUrl = url;
        mInterface = fileDownloadInterface;

        mFile = new File(filePath);

        // filePath must contain a directory part, because getParentFile() is dereferenced without
        // a null check.
        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }

        if (mFile.exists()) {
            mFile.delete();
        }
    }

    public FileDownloadTask(String url, File file, FileDownloadInterface fileDownloadInterface) {
        mUrl = url;
        mInterface = fileDownloadInterface;
        mFile = file;

        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }

        if (mFile.exists()) {
            mFile.delete();
        }
    }


    @Override
    protected Object onDoingBackground(Object[] params) {
        HttpGet httpGet = new HttpGet(mUrl);

        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        HttpEntity httpEntity = null;
        InputStream input = null;
        OutputStream output = null;

        try {
            response = client.execute(httpGet);
            int statusCode = response.getStatusLine().getStatusCode();
            httpEntity = response.getEntity();

            // Only 2xx responses are written; for any other status no file is created, because the
            // constructor already removed the old one.
            if (statusCode >= 200 && statusCode <= 299) {
                if (httpEntity != null) {
                    // getContentLength is negative when the length is unknown, and in that case
                    // the loop publishes no progress.
                    long total = httpEntity.getContentLength();
                    input = httpEntity.getContent();

                    byte[] buffer = new byte[1024];
                    int readed;

                    output = new FileOutputStream(mFile);

                    while ((readed = input.read(buffer)) != -1) {
                        output.write(buffer, 0, readed);
                        if (total > 0) {
                            // Progress compares the bytes already on disk with the declared
                            // length; for example, 512000 of 1024000 bytes gives 50.0.
                            float p = (float)mFile.length() * 1.0f / (float)total * 100;
                            publishProgress(p);
                        }
                    }

                    output.close();
                    input.close();
                }
            }

            if (httpEntity != null) {
                // Consuming the entity also covers non-2xx responses whose body was never read, so
                // the connection is released.
                httpEntity.consumeContent();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // On an I/O failure the partial file is deleted, so complete() later receives a file
            // that does not exist.
            mFile.delete();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }

            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }

            // Shutting down the connection manager closes the connection held by this per-download
            // client.
            client.getConnectionManager().shutdown();
        }
        return "loading";
    }

    @Override
    protected void onPostResult(Object result) {
        super.onPostResult(result);
        if (mInterface != null)
            mInterface.complete(mFile);
    }

    @Override
    protected void onProgressUpdate(Object values) {
        super.onProgressUpdate(values);

        if (mInterface != null) {
            // values is cast to an Object array whose first element is the float percent from
            // publishProgress, truncated to int; for example, 49.8 becomes 49.
            int s = (int) Float.parseFloat(((Object[]) values)[0].toString());
            mInterface.progress(s);
        }
    }

    public interface FileDownloadInterface {
        void complete(File file);

        void progress(int progress);
    }

}
