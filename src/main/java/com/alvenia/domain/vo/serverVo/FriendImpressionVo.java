/*
 * Serializable holder for five friend-impression scores (appearance, figure, temperment, taste,
 * personality), stored and read through plain getters and setters with no logic. Each score is a
 * boxed Double, so an unset score is null rather than 0.0, and a caller that unboxes one must
 * check for null first.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 好友印象
 */
public class FriendImpressionVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 2127124625629086657L;

    private Double appearance;//外观

    private Double figure;//身材

    private Double temperment;//气质

    private Double taste;//品味

    private Double personality;//性格

    public Double getAppearance() {
        return appearance;
    }

    public void setAppearance(Double appearance) {
        this.appearance = appearance;
    }

    public Double getFigure() {
        return figure;
    }

    public void setFigure(Double figure) {
        this.figure = figure;
    }

    public Double getTemperment() {
        return temperment;
    }

    public void setTemperment(Double temperment) {
        this.temperment = temperment;
    }

    public Double getTaste() {
        return taste;
    }

    public void setTaste(Double taste) {
        this.taste = taste;
    }

    public Double getPersonality() {
        return personality;
    }

    public void setPersonality(Double personality) {
        this.personality = personality;
    }

}
