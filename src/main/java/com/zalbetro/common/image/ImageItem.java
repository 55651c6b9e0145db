package com.zalbetro.common.image;

import java.io.Serializable;

/**
 * One image. bucketId links it back to its ImageBucket.
 */
public class ImageItem implements Serializable {

    public static final int TYPE_SIMPLE = 1;


    public Object imageObject;
    public String thumbnail;
    public String imagePath;
    public String imageId;
    /**
     * 图片逻辑属于哪个文件夹
     */
    public String bucketId;
    public boolean isSelected;

}
