/*
 * Serializable pair of an int type code and an int score, both defaulting to 0, read and written
 * through plain accessors with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

/**
 * 诚信积分项
 */
public class ScoreItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;

    private int score;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
