/*
 * Mutable serializable pair of a tag string and its count. It also holds a boolean flag and an int
 * color type, which the constructor leaves at false and 0.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

/**
 * 标签及被贴次数
 */
public class TagInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tag;

    private int count;

    private boolean flag;

    private int colorType;

    /**
     * No no-argument constructor is declared, so every instance starts with a tag and count; flag
     * and colorType must be set afterwards through their setters.
     */
    public TagInfo(String tag, int count) {
        this.tag = tag;
        this.count = count;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
