/*
 * Holds a self-description submission: free intro text plus five int trait values for appearance,
 * figure, temperament, taste and disposition. Each accessor reads or writes one field directly.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.param;

import java.io.Serializable;

/**
 * @desc 用户自我描述信息修改入力
 */
public class UserImpressionParam implements Serializable {

    /** 自我介绍*/
    private String selfIntroduce;
    /** 外貌*/
    private int appearance;
    /** 身材*/
    private int figure;
    /** 气质*/
    private int temperament;
    /** 品味*/
    private int taste;
    /** 性格*/
    private int disposition;

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    /**
     * Text is stored as given, null included; selfIntroduce stays null until set, while the int
     * traits default to 0.
     */
    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
    }

    public int getAppearance() {
        return appearance;
    }

    /**
     * Trait values are not range-checked here; any int passed is kept.
     */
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
