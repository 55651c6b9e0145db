/*
 * One life photo: a numeric pid paired with the ImageVo that holds its size variants.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 用户生活照
 */
public class UserPhoto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An int id, so it reads as 0 when it was never set.
     */
    private int pid;

    private ImageVo imageVo;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public ImageVo getimageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }
}
