/*
 * Guide event that adds one int type to the base event.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

/**
 * 引导事件（type为引导类型）
 */
public class GuideEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    private int type;

    /**
     * This is the only constructor, so every instance must be given a type when it is built.
     */
    public GuideEventLog(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
