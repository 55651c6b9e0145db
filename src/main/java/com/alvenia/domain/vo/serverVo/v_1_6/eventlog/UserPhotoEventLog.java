/*
 * Event record that adds to the base event log the user's short profile and a list of image
 * objects; both stay null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import java.util.List;

/**
 * 生活照更新事件
 */
public class UserPhotoEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    private ShortUserInfo shortUserInfo;

    private List<ImageVo> imageVoList;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public List<ImageVo> getImageVoList() {
        return imageVoList;
    }

    /**
     * Stores the given list reference, not a copy, so the caller's later edits to that list change
     * this event.
     */
    public void setImageVoList(List<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }
}
