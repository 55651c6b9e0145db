/*
 * Feed event for updated profile photos, adding a list of ImageVo entries to the base event.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import java.util.List;

/**
 * 形象照更新动态
 */
public class EventLogPhoto extends BaseEventLogV3 {

    private static final long serialVersionUID = 1L;

    /**
     * May be null or empty; the setter stores the given list itself rather than a copy.
     */
    private List<ImageVo> imageVoList;

    public List<ImageVo> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(List<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }
}
