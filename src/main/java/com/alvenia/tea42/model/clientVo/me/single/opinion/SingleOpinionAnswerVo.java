/*
 * Holds one answer option: its text, its aid and a selected flag. The flag starts false because
 * the constructor does not set it, and only setSelected changes it.
 */
package com.alvenia.tea42.model.clientVo.me.single.opinion;

/**
 * 问题答案
 */
public class SingleOpinionAnswerVo {
    private String answer;
    private long aid;
    private boolean selected;


    public SingleOpinionAnswerVo(String answer, long aid) {
        this.answer = answer;
        this.aid = aid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public long getAid() {
        return aid;
    }

    public void setAid(long aid) {
        this.aid = aid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
