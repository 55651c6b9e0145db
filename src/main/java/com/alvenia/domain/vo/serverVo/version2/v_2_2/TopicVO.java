/*
 * Serializable row holding a boxed Long id, the content text and an int count, read and written
 * through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import java.io.Serializable;

/**
 * 话题
 */
public class TopicVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it may be null; unboxing it into a primitive long while null throws a
     * NullPointerException.
     */
    private Long topicId;

    private String topicContent;

    private int topicCount;

    public Long getTopicId() {
        return topicId;
    }

    public void setTopicId(Long topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }
}
