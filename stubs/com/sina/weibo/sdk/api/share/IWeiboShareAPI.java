// Stand-in for the Weibo SDK's share entry point (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
