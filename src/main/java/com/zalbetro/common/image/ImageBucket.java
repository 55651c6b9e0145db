package com.zalbetro.common.image;

import java.util.ArrayList;

/**
 * One media folder: its id, its display name and its images.
 */
public class ImageBucket {
    public String bucketId;
    public String bucketName;
    public ArrayList<ImageItem> imageItemList;
    public boolean isSelected;

}
