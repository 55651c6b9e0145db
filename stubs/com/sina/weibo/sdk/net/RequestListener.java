// Stand-in for the Weibo SDK's open-API answer callback (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
