/*
 * Holds a process-wide cache of the device's photo albums in photoBucketMap and derives views from
 * it. These are a flat list of all photos, an album list headed by a synthetic all-photos bucket,
 * and the selected photos or their count, read from each item's isSelected flag. initData must run
 * before the listing methods are called, and clear drops both caches.
 */
package com.alvenia.tea42.util.photo;

import android.content.Context;

import com.zalbetro.common.image.AndroidLocalImageHelper;
import com.zalbetro.common.image.ImageBucket;
import com.zalbetro.common.image.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class LocalPhotoHelper {
	/**
	 * Created eagerly when the class loads; the private constructor keeps this the only instance.
	 */
	public static LocalPhotoHelper instance = new LocalPhotoHelper();
	public HashMap<String, ImageBucket> photoBucketMap = new HashMap<String, ImageBucket>();
	public ArrayList<ImageBucket> imageBucketListWithAll;

	private LocalPhotoHelper() {

	}

	public static LocalPhotoHelper getInstance() {
		return instance;
	}

	public void initData(Context context) {
		// Replaces the album map but not imageBucketListWithAll, so an album list that
		// listAllBucketWithTotal has already built keeps the old albums until clear resets it.
		photoBucketMap = AndroidLocalImageHelper.queryAllPhotoMap(context);
	}

	public void clear() {
		// After clear, listAllPhoto returns an empty list, while listAllSelectedPhoto,
		// getSelectedCount and getPhotoPositionInBucket dereference the null map and throw
		// NullPointerException until initData runs again.
		photoBucketMap = null;
		imageBucketListWithAll = null;
	}

	/**
	 * 获取所有相册图片，不包含"所有图片"
	 * 
	 * @return
	 */
	public ArrayList<ImageItem> listAllPhoto() {
		ArrayList<ImageItem> imageItemList = new ArrayList<ImageItem>();
		if (photoBucketMap != null) {
			for (String photoKey : photoBucketMap.keySet()) {
				ImageBucket imageBucket = photoBucketMap.get(photoKey);
				imageItemList.addAll(imageBucket.imageItemList);
			}
		}
		return imageItemList;
	}

	/**
	 * 获取相册列表，第一项为包含所有图片的"全部图片"
	 * 
	 * @return
	 */
	public ArrayList<ImageBucket> listAllBucketWithTotal() {
		// The list is built once and then reused; HashMap iteration order decides the order of the
		// real albums that follow the all-photos entry.
		if (imageBucketListWithAll == null) {
			imageBucketListWithAll = new ArrayList<ImageBucket>();
			ImageBucket imageBucket = new ImageBucket();
			imageBucket.bucketName = "全部图片";
			imageBucket.bucketId = "";
			imageBucket.isSelected = false;
			// The all-photos bucket holds a new list that refers to the same ImageItem objects, so
			// selecting an item through it also marks that item in its own album.
			imageBucket.imageItemList = listAllPhoto();
			imageBucketListWithAll.add(imageBucket);
			for (String photoKey : photoBucketMap.keySet()) {
				imageBucketListWithAll.add(photoBucketMap.get(photoKey));
			}
		}
		return imageBucketListWithAll;
	}

	/**
	 * 获取所有已经被选择的图片， 注意是全局选择的，不是仅仅当前页面
	 * 
	 * @return
	 */
	public ArrayList<ImageItem> listAllSelectedPhoto() {
		ArrayList<ImageItem> result = new ArrayList<ImageItem>();
		for (String photoKey : photoBucketMap.keySet()) {
			ImageBucket imageBucket = photoBucketMap.get(photoKey);
			for (ImageItem imageItem : imageBucket.imageItemList) {
				if (imageItem.isSelected) {
					result.add(imageItem);
				}
			}
		}
		return result;
	}

	/***
	 * 获取已经被选择的图片个数
	 * 
	 * @return
	 */
	public int getSelectedCount() {

		int count = 0;
		for (String photoKey : photoBucketMap.keySet()) {
			ImageBucket imageBucket = photoBucketMap.get(photoKey);
			for (ImageItem imageItem : imageBucket.imageItemList) {
				if (imageItem.isSelected) {
					count++;
				}
			}
		}

		return count;
	}

	/**
	 * 获取图片在图片列表中的位置
	 * 
	 * @param imageItem
	 * @return
	 */
	public int getPhotoPositionInBucket(ImageItem imageItem) {
		ImageBucket imageBucket = photoBucketMap.get(imageItem.bucketId);
		for (int i = 0; i < imageBucket.imageItemList.size(); i++) {
			// Matches by imageId only within the item's own bucket; if nothing matches, 0 is
			// returned, the same value as a match at the first position.
			if (imageBucket.imageItemList.get(i).imageId
					.equals(imageItem.imageId)) {
				return i;
			}
		}
		return 0;
	}

}
