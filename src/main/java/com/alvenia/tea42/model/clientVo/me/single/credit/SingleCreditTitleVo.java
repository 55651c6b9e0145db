/*
 * Immutable credit header: a title plus an int score, both fixed at construction with no range
 * check.
 */
package com.alvenia.tea42.model.clientVo.me.single.credit;

/**
 * 诚信积分标题及积分
 */
public class SingleCreditTitleVo {

    private String title;

    private int score;

    public SingleCreditTitleVo(String title, int score) {
        this.title = title;
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public int getScore() {
        return score;
    }
}
