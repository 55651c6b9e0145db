package com.alvenia.tea42.util;

import com.alvenia.tea42.constant.FileConstants;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Local paths of chat images (full size and thumbnail, named after the remote file) and scaled
 * copies of story pictures before upload.
 */
public class ImageUtils {

    private static final int STORY_IMAGE_SIZE = 1280;
    private static final int QUALITY = 80;

    public static String getImagePath(String remoteUrl) {
        String name = remoteUrl.substring(remoteUrl.lastIndexOf("/") + 1);
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }

    public static String getThumbnailImagePath(String thumbRemoteUrl) {
        String name = "th" + thumbRemoteUrl.substring(thumbRemoteUrl.lastIndexOf("/") + 1);
        return new File(PathUtil.getInstance().getImagePath(), name).getAbsolutePath();
    }

    /**
     * Scaled JPEG copies of the pictures, in the same order; a picture that cannot be decoded is
     * kept as it is.
     */
    public static ArrayList<String> restoreScaledImageList(ArrayList<String> imagePathList) {
        ArrayList<String> result = new ArrayList<>();
        File dir = new File(FileConstants.DIR_PHOTO);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (int i = 0; i < imagePathList.size(); i++) {
            String src = imagePathList.get(i);
            String dest = new File(dir, "story_" + System.currentTimeMillis() + "_" + i + ".jpg").getAbsolutePath();
            boolean scaled = com.zalbetro.common.image.ImageUtils.restoreScaledBitmap(src, dest, STORY_IMAGE_SIZE, STORY_IMAGE_SIZE, QUALITY);
            result.add(scaled ? dest : src);
        }
        return result;
    }
}
