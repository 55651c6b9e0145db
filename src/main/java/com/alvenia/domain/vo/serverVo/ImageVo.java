/*
 * One picture given as three size variants, plus an approval flag.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 图片（大、中、小三种尺寸）
 */
public class ImageVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String big;

    private String middle;

    private String small;

    /**
     * Kept as an int rather than a boolean, and no values are checked here.
     */
    private int approveFlag;

    /**
     * This is the only constructor, so every instance is built with all three sizes; approveFlag
     * stays 0 until setApproveFlag is called.
     */
    public ImageVo(String big, String middle, String small) {
        this.big = big;
        this.middle = middle;
        this.small = small;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public int getApproveFlag() {
        return approveFlag;
    }

    public void setApproveFlag(int approveFlag) {
        this.approveFlag = approveFlag;
    }
}
