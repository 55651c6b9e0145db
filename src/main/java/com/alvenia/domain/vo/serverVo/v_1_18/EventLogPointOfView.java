/*
 * Feed event for a stated opinion, adding a count, the question text and the answer.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

/**
 * 观点动态
 */
public class EventLogPointOfView extends BaseEventLogV3 {

    private static final long serialVersionUID = 1L;

    /**
     * An int that defaults to 0; nothing here ties it to the question or the answer.
     */
    private int count;

    /**
     * Both strings are stored as given and may be null.
     */
    private String questionString;

    private String answer;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getQuestionString() {
        return questionString;
    }

    public void setQuestionString(String questionString) {
        this.questionString = questionString;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
