// Stand-in for the Weibo SDK's post made of several parts (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
