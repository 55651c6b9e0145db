/*
 * Photo row wrapping a list of UserPhoto.
 */
package com.alvenia.tea42.model.clientVo.me.single;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import java.util.List;

/**
 * 形象照列表项
 */
public class SingleInfoPhotoItemVo {

    /**
     * The list is stored and returned by reference, so later changes to the caller's list show
     * through this item.
     */
    private List<UserPhoto> userPhotoList;

    public SingleInfoPhotoItemVo(List<UserPhoto> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }

    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }
}
