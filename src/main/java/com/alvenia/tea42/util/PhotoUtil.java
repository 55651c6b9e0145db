package com.alvenia.tea42.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.alvenia.tea42.App;
import com.alvenia.tea42.constant.FileConstants;
import com.zalbetro.common.image.ImageUtils;

import java.io.File;

/**
 * Taking, picking, cropping and scaling photos for avatars, album photos and stories. Photo files
 * live in FileConstants.DIR_PHOTO.
 */
public class PhotoUtil {

    /** Side of a cropped avatar, in pixels. */
    private static final int CROP_SIZE = 640;
    /** Bound of a scaled photo, in pixels. */
    private static final int PHOTO_SIZE = 1280;
    private static final int QUALITY = 80;

    /** A new file for a picture as taken or downloaded. */
    public static File generateOriginalPhotoFile() {
        return generateFile("original_");
    }

    /** A new file for a cropped or scaled picture. */
    public static File generateSavePhotoFile() {
        return generateFile("save_");
    }

    private static File generateFile(String prefix) {
        File dir = new File(FileConstants.DIR_PHOTO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /** Opens the camera; the picture is written into file. */
    public static void getPicFromCamera(File file, Activity activity, int requestCode) {
        activity.startActivityForResult(cameraIntent(file), requestCode);
    }

    public static void getPicFromCamera(File file, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(cameraIntent(file), requestCode);
    }

    private static Intent cameraIntent(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /** Opens the gallery; the result's data is the picked image's Uri. */
    public static void getPicFromGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    public static void getPicFromGallery(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    /** Crops src to a square, written into out. */
    public static void cropImageUri(Activity activity, Uri src, Uri out, int requestCode) {
        activity.startActivityForResult(cropIntent(src, out), requestCode);
    }

    public static void cropImageUri(Fragment fragment, Uri src, Uri out, int requestCode) {
        fragment.startActivityForResult(cropIntent(src, out), requestCode);
    }

    private static Intent cropIntent(Uri src, Uri out) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /** File path of a gallery Uri, or null when it has none. */
    public static String getPhotoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = App.instance.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /** Scales the picture at path down to the avatar size, writes it back there and returns it. */
    public static Bitmap scaleBitmap(String path) {
        Bitmap bitmap = ImageUtils.getScaledBitmap(path, CROP_SIZE, CROP_SIZE);
        if (bitmap != null) {
            ImageUtils.saveBitmapWithQuality(bitmap, path, QUALITY);
        }
        return bitmap;
    }

    /** Writes a copy of src scaled down to the photo size into dest. */
    public static boolean scaleBitmapPhoto(File src, File dest) {
        return ImageUtils.restoreScaledBitmap(src.getAbsolutePath(), dest.getAbsolutePath(), PHOTO_SIZE, PHOTO_SIZE, QUALITY);
    }
}
