/*
 * Holds one image's on-screen rectangle together with paths for its small, middle and big
 * versions.
 */
package com.alvenia.tea42.ui.widget.common.zoom_gallery;

import android.graphics.Rect;

public class ZoomImageModel {

    public Rect rect;

    public String smallImagePath;

    public String middleImagePath;

    public String bigImagePath;
    
}
