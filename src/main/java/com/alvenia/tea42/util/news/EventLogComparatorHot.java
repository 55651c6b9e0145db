/*
 * Puts entries whose top flag is set ahead of those without it, then newest first within each
 * group; a flagged entry from time 5 precedes an unflagged one from time 9.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.util.Comparator;

/**
 * 热门排序
 */
public class EventLogComparatorHot implements Comparator<BaseEventLogV3> {

    @Override
    public int compare(BaseEventLogV3 lhs, BaseEventLogV3 rhs) {
        if (lhs.isTopFlag() != rhs.isTopFlag()) {
            return lhs.isTopFlag() ? -1 : 1;
        }
        return lhs.getEventTime() > rhs.getEventTime() ? -1 : (lhs.getEventTime() < rhs.getEventTime() ? 1 : 0);
    }

}
