/*
 * Holds a user's self-description text together with five integer trait codes (appearance, figure,
 * temperament, taste, disposition), for attaching to a self-introduction event log. Each field is
 * set and read through its own accessor pair. There is no setValue or toString, so nothing maps
 * modified items onto it automatically.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.param;

import java.io.Serializable;

/**
 * 用户自我描述（印象）修改的信息
 */
public class UserImpressionParam implements Serializable {

    /**
     * The only reference field, so it is null until set, while the int traits default to 0.
     */
    private String selfIntroduce; // 个人描述
    private int appearance; // 外貌描述
    private int figure; // 身材描述
    private int temperament; // 气质描述
    private int taste; // 品位描述
    private int disposition; // 性格描述

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getFigure() {
        return figure;
    }

    public void setFigure(int figure) {
        this.figure = figure;
    }

    public int getTemperament() {
        return temperament;
    }

    public void setTemperament(int temperament) {
        this.temperament = temperament;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getDisposition() {
        return disposition;
    }

    public void setDisposition(int disposition) {
        this.disposition = disposition;
    }
}
