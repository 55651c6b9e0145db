// Stand-in for the Weibo SDK's text part of a post (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
}
