package com.zalbetro.common.image;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Reads images and their thumbnails from the external MediaStore and groups the images by folder
 * bucket.
 */
public class AndroidLocalImageHelper {
    /**
     * 得到缩略图
     *
     * @param context
     * @return
     */
    public static HashMap<String, String> queryThumbnailMap(Context context) {
        String[] thumbnailColumns = {MediaStore.Images.Thumbnails._ID, MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cur = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, null, null, null);
        HashMap<String, String> thumbnailMap = new HashMap<String, String>();

        if (cur.moveToFirst()) {
            int _idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails._ID);
            int image_idColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
            int dataColumn = cur.getColumnIndex(MediaStore.Images.Thumbnails.DATA);

            do {
                int _id = cur.getInt(_idColumn);
                int image_id = cur.getInt(image_idColumn);
                String image_path = cur.getString(dataColumn);
                // The key is a string so that it matches ImageItem.imageId, which is read with
                // getString.
                thumbnailMap.put("" + image_id, image_path);
            } while (cur.moveToNext());
        }
        cur.close();
        return thumbnailMap;
    }

    /**
     * 查询所有图片，得到 bucketmap
     *
     * @param context
     * @return
     */
    public static HashMap<String, ImageBucket> queryAllPhotoMap(Context context) {
        HashMap<String, ImageBucket> photoBucketMap = new HashMap<String, ImageBucket>();
        String[] photoColumn = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.ImageColumns.PICASA_ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorted by file path, descending, so each bucket's list is in that order.
        Cursor cur = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photoColumn, null, null, MediaStore.Images.Media.DATA + " DESC");
        if (cur.moveToFirst()) {
            int photoIDIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
            int photoPathIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            int photoNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
            int photoTitleIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
            int photoSizeIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
            int bucketDisplayNameIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int bucketIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
            int picasaIdIndex = cur.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.PICASA_ID);

            String image_id;
            String image_name;
            String image_path;
            String image_title;
            String image_size;
            String image_bucket_name;
            String image_bucket_id;

            String image_picasa_id;

            int totalNum = cur.getCount();

            do {
                image_id = cur.getString(photoIDIndex);
                image_bucket_id = cur.getString(bucketIdIndex);
                image_picasa_id = cur.getString(picasaIdIndex);
                image_name = cur.getString(photoNameIndex);
                image_path = cur.getString(photoPathIndex);
                image_title = cur.getString(photoTitleIndex);
                image_size = cur.getString(photoSizeIndex);
                image_bucket_name = cur.getString(bucketDisplayNameIndex);
                Log.i("", image_id + ", bucketId: " + image_bucket_id + ", picasaId: " + image_picasa_id + " name:" + image_name + " path:" + image_path + " title: " + image_title + " size: " + image_size + " bucket: " + image_bucket_name + "---");


                ImageBucket bucket = photoBucketMap.get(image_bucket_id);
                // The first image seen in a bucket creates it, and that image's row supplies the
                // bucket name.
                if (bucket == null) {
                    bucket = new ImageBucket();
                    photoBucketMap.put(image_bucket_id, bucket);
                    bucket.bucketId = image_bucket_id;
                    bucket.bucketName = image_bucket_name;
                    bucket.imageItemList = new ArrayList<ImageItem>();
                }

                ImageItem imageItem = new ImageItem();
                imageItem.bucketId = image_bucket_id;
                imageItem.imageId = image_id;
                imageItem.imagePath = image_path;

                bucket.imageItemList.add(imageItem);
            } while (cur.moveToNext());
        }
        cur.close();
        return photoBucketMap;
    }


    /**
     * imageBucketHashMap 中 ImageItem 和 thumbnail 关联起来
     *
     * @param imageBucketHashMap 图片集合
     * @param thumbnailHashMap   缩略图
     */
    private static void insertThumbnail(HashMap<String, ImageBucket> imageBucketHashMap, HashMap<String, String> thumbnailHashMap) {
        if (imageBucketHashMap == null || imageBucketHashMap.isEmpty()) {
            return;
        }
        if (thumbnailHashMap == null || thumbnailHashMap.isEmpty()) {
            return;
        }
        Set<String> keySet = imageBucketHashMap.keySet();
        for (String tempKey : keySet) {
            ImageBucket imageBucket = imageBucketHashMap.get(tempKey);
            ArrayList<ImageItem> arrayList = imageBucket.imageItemList;
            if (arrayList == null || arrayList.size() == 0) {
                continue;
            }
            for (ImageItem imageItem : arrayList) {
                String thumbnailPath = thumbnailHashMap.get(imageItem.imageId);
                imageItem.thumbnail = thumbnailPath;
            }
        }
    }

}
