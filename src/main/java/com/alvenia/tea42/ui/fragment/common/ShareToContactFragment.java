/*
 * Contact picker that shares a WXVo's title, content and link by SMS to the chosen numbers.
 * newInstance stores the share type and WXVo in the arguments, and initFinish reads them back. On
 * submit, types 1 and 2 build an smsto URI from every selected number and the message text. The
 * link is then shortened through the TinyURL service on a background task. Finally the SMS
 * composer opens with ACTION_SENDTO, using the original link when shortening gave an empty result.
 */
package com.alvenia.tea42.ui.fragment.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.async.OuterRestTask;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class ShareToContactFragment extends ContactSelectFragment {

    private int mType;
    private WXVo mWxVo;
    private Uri mUri;
    private String mContent;
    private String mLink;


    /**
     * The keys are "type" and the WXVo class name, and initFinish reads them back with the same
     * keys.
     */
    public static ShareToContactFragment newInstance(int type, WXVo wxVo) {
        ShareToContactFragment shareToContactFragment = new ShareToContactFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable(WXVo.class.getName(), wxVo);
        shareToContactFragment.setArguments(bundle);
        return shareToContactFragment;
    }

    /**
     * Runs during onActivityCreated, so mType and mWxVo are set before the user can press the sure
     * button.
     */
    @Override
    public void initFinish() {
        mType = getArguments().getInt("type");
        mWxVo = (WXVo) getArguments().getSerializable(WXVo.class.getName());
    }

    @Override
    public void onSubmit() {
        // With nothing selected the user gets a toast and no request is sent.
        if (EmptyUtil.isEmpty(mSelectedList)) {
            Notifier.t("请选择联系人");
        } else {
            shareByType();
        }
    }

    /**
     * 级联分享操作
     */
    private void shareByType() {
        // Any type other than 1 or 2 does nothing.
        switch (mType) {


            case 1:
            case 2:
                mUri = getShareNumberUri();
                // For example, title "T" and content "C" give "【T】  C". The link is later appended
                // directly, with no separator.
                mContent = "【" + mWxVo.getTitle() + "】  " + mWxVo.getContent();
                mLink = mWxVo.getLink();
                shareByShortUrl();
                break;

        }
    }

    private Uri getShareNumberUri() {
        // For numbers A and B this yields "smsto:A;B;", with a trailing semicolon.
        StringBuffer smsto = new StringBuffer();
        for (ContactSort contactSort : mSelectedList) {
            smsto = smsto.append(contactSort.contact.getNumber()).append(";");
        }
        return Uri.parse("smsto:" + smsto.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (mType) {

        }
    }

    //Sends a request to tinyurl API.
    private void shareByShortUrl() {
        new OuterRestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected Object onDoingBackground(Object... params) {
                HttpClient httpClient = new DefaultHttpClient();
                // The link is percent-encoded with Uri.encode so its own query characters stay
                // inside the url parameter.
                HttpGet httpGet = new HttpGet("https://tinyurl.com/api-create.php?url=" + Uri.encode(mLink));
                HttpResponse httpResponse;
                String result = "";
                try {
                    httpResponse = httpClient.execute(httpGet);
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // Only a 2xx status with a body counts. Otherwise result stays "", and
                    // onPostExecute falls back to the long link.
                    if (statusCode >= 200 && statusCode <= 299 && httpEntity != null) {
                        result = StringUtil.inputStream2String(httpEntity.getContent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Shutting down releases the client's connections on every path, including
                    // after an IOException.
                    httpClient.getConnectionManager().shutdown();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Object object) {
                super.onPostExecute(object);
                hideProgress();
                String result = (String) object;
                Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, mUri);
                if (EmptyUtil.isEmpty(result)) {
                    intent.putExtra("sms_body", mContent + mLink);
                } else {
                    intent.putExtra("sms_body", mContent + result);
                }
                // mType is passed as the request code.
                startActivityForResult(intent, mType);
            }

        }.exec(App.instance.restExecutor);
    }

}
