/*
 * Serializable match-percentage entry for one user: uid, name, cover and avatar ImageVo, and an
 * int percent, with plain accessors. No range is enforced on percent, so any int is kept.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 匹配度
 */
public class MatchPercent implements Serializable {

    private static final long serialVersionUID = -6923752667247522307L;
    public long uid;
    public String name;
    public ImageVo imageVo_cover;
    public ImageVo imageVo_avatar;
    public int percent;

    /**
     * uids is a separate private field from the public uid, so setUids and setUid write different
     * values and code reading one never sees the other.
     */
    private long uids;

    public long getUids() {
        return uids;
    }

    public void setUids(long uids) {
        this.uids = uids;
    }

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

    public ImageVo getImageVo_cover() {
        return imageVo_cover;
    }

    public void setImageVo_cover(ImageVo imageVo_cover) {
        this.imageVo_cover = imageVo_cover;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

}
