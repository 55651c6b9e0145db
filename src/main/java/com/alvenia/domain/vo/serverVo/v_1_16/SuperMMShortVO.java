/*
 * Short form of a super matchmaker: a display name and an avatar image.
 */
package com.alvenia.domain.vo.serverVo.v_1_16;

import com.alvenia.domain.vo.serverVo.ImageVo;
import java.io.Serializable;

/**
 * 超级红娘简要信息
 */
public class SuperMMShortVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * May be null; the getter returns the stored ImageVo itself, so changes made through it affect
     * this object.
     */
    private ImageVo imageVo_avatar;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }
}
