/*
 * Holds one answer option's text and id, plus a mutable flag saying whether it is selected.
 */
package com.alvenia.tea42.model.vo.clientVo.me.single.opinion;

public class SingleOpinionAnswerVo {

    private String answer;

    private long aid;

    private boolean selected;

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

    /**
     * selected is not set here, so a new answer starts unselected (false) until setSelected is
     * called.
     */
    public SingleOpinionAnswerVo(String answer, long aid) {
        this.answer = answer;
        this.aid = aid;
    }
}
