/*
 * Event record extending the shared base event log with the acting user's short profile, an int
 * size, and question and answer strings. Fields are read and written straight through plain
 * accessors, and none is validated.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

/**
 * 观点事件
 */
public class PointOfViewEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    private ShortUserInfo shortUserInfo;

    /**
     * Kept apart from the two strings; nothing here ties it to their lengths, so it must be set on
     * its own.
     */
    private int size;

    private String questionString;

    private String answerString;

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getQuestionString() {
        return questionString;
    }

    public void setQuestionString(String questionString) {
        this.questionString = questionString;
    }

    public String getAnswerString() {
        return answerString;
    }

    public void setAnswerString(String answerString) {
        this.answerString = answerString;
    }
}
