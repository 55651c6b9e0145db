package com.zalbetro.common.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {



    /**
     * Reads only the image's size into outWidth and outHeight; no pixels are decoded.
     */
    public static BitmapFactory.Options getImagePixel(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        return options;
    }

    /**
     * Takes the smaller rounded ratio. A 4000x3000 image at 1000x1000 gives min(4, 3) = 3. At
     * 1600x1600, 1.6 rounds up to 2, so the result is 800x800, below the request. The decoder may
     * round the value down to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public static Bitmap getScaledBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = getImagePixel(imagePath);
        // Must be reset, otherwise decodeFile returns null and no bitmap is decoded.
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        return BitmapFactory.decodeFile(imagePath, options);
    }

    public static boolean saveBitmapWithQuality(Bitmap bitmap, String savePath, int quality) {
        boolean compressIsSuccess = false;
        OutputStream out = null;
        try {
            out = new FileOutputStream(savePath);
            // Always JPEG, whatever the source format. quality ranges from 0 to 100.
            compressIsSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }

        return compressIsSuccess;
    }

    public static void closeQuietly(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns false if the source cannot be decoded.
     */
    public static boolean restoreScaledBitmap(String srcPath, String destPath, int reqWidth,
                                              int reqHeight, int quality) {
        Bitmap bitmap = getScaledBitmap(srcPath, reqWidth, reqHeight);
        if (bitmap == null) {
            return false;
        }

        return saveBitmapWithQuality(bitmap, destPath, quality);
    }


}
