/*
 * Immutable question row: the question text and its long qid, both set once at construction.
 */
package com.alvenia.tea42.model.clientVo.me.single.opinion;

/**
 * 观点问题
 */
public class SingleOpinionQuestionVo {

    private String question;

    private long qid;

    public SingleOpinionQuestionVo(String question, long qid) {
        this.question = question;
        this.qid = qid;
    }

    public String getQuestion() {
        return question;
    }

    public long getQid() {
        return qid;
    }
}
