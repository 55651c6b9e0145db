/*
 * Photo row used when viewing another user, wrapping a list of UserPhoto; the list is kept by
 * reference, not copied.
 */
package com.alvenia.tea42.model.clientVo.ta.single;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import java.util.List;

/**
 * 形象照列表项（看对方）
 */
public class SingleInfoPhotoItemVo4Ta {

    private List<UserPhoto> userPhotoList;

    public SingleInfoPhotoItemVo4Ta(List<UserPhoto> userPhotoList) {
        this.userPhotoList = userPhotoList;
    }

    public List<UserPhoto> getUserPhotoList() {
        return userPhotoList;
    }
}
