/*
 * Extends UserInfoV1_6 with one more property, an avatar ImageVo; every other field and accessor
 * comes from the parent class.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoV1_6;

import java.io.Serializable;

public class UserInfoV1_7 extends UserInfoV1_6 implements Serializable{
    /**
     * Starts as null; nothing in this class fills it from any field of the parent.
     */
    private ImageVo imageVo_avatar;

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }
}
