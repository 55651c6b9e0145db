/*
 * Event that asks for a friend impression; it adds the target user's uid, name and image to the
 * base event.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ImageVo;

/**
 * 请求好友印象事件（对象用户）
 */
public class FriendImpressionRequestEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset uid reads as 0; name and imageVo may be null.
     */
    private long uid;

    private String name;

    private ImageVo imageVo;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }
}
