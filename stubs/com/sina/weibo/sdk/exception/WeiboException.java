// Stand-in for the Weibo SDK's error type (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message, Throwable cause) {
        super(message, cause);
    }
}
