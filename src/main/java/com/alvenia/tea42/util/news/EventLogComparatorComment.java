/*
 * Orders BaseEventLogV3 entries by comment count, highest first, by passing the counts to
 * Long.compare in reverse order; equal counts compare as 0.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.util.Comparator;

/**
 * 评论排序
 */
public class EventLogComparatorComment implements Comparator<BaseEventLogV3> {

    @Override
    public int compare(BaseEventLogV3 lhs, BaseEventLogV3 rhs) {
        long comments1 = lhs.getComment();
        long comments2 = rhs.getComment();

        return Long.compare(comments2, comments1);
    }

}
