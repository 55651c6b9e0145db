/*
 * Extends BaseEventLogV3 with one ImageVo, read and written through a getter and setter. It
 * declares Serializable so that Java serialization accepts it inside EventLogV2.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.io.Serializable;

public class EventLogAvatarUpdate extends BaseEventLogV3 implements Serializable {

    private ImageVo imageVo;

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }
}
