/*
 * Immutable holder of the completion score, stored as given with no range check.
 */
package com.alvenia.tea42.model.clientVo.me.single.info;

/**
 * 资料完成度
 */
public class SingleInfoFinishScoreItemVo {

    private int score;

    public SingleInfoFinishScoreItemVo(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }
}
