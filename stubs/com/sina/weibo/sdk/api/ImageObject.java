// Stand-in for the Weibo SDK's image part of a post (com.sina.weibo.sdk 3.x, not on Maven Central).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
