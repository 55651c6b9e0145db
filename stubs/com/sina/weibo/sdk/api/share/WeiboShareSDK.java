// Stand-in for the Weibo SDK's share factory (com.sina.weibo.sdk 3.x, not on Maven Central). There is no Weibo app
// on this machine: a share request that carries a post is taken as done (sendRequest answers true); the app hands
// no listener for the outcome of a share.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return true;
            }

            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
                return request != null && request.multiMessage != null;
            }
        };
    }
}
