/*
 * Serializable container for two independent lists of TopicVO. Each is null until set, and the
 * setters keep the caller's list rather than copying it.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import java.io.Serializable;
import java.util.List;

/**
 * 热门话题与最新话题
 */
public class TopicVOInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<TopicVO> topicVOList;

    /**
     * Nothing here stops the same topic from appearing in both lists.
     */
    private List<TopicVO> topicVOList_new;

    public List<TopicVO> getTopicVOList() {
        return topicVOList;
    }

    public void setTopicVOList(List<TopicVO> topicVOList) {
        this.topicVOList = topicVOList;
    }

    public List<TopicVO> getTopicVOList_new() {
        return topicVOList_new;
    }

    public void setTopicVOList_new(List<TopicVO> topicVOList_new) {
        this.topicVOList_new = topicVOList_new;
    }
}
