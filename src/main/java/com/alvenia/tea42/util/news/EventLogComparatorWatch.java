/*
 * Orders BaseEventLogV3 entries by visit count, most visited first; counts 30 and 12 give -1 for
 * the 30 entry, and equal counts give 0.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.util.Comparator;

/**
 * 围观排序
 */
public class EventLogComparatorWatch implements Comparator<BaseEventLogV3> {

    @Override
    public int compare(BaseEventLogV3 lhs, BaseEventLogV3 rhs) {
        long visits1 = lhs.getVisits();
        long visits2 = rhs.getVisits();

        return visits1 > visits2 ? -1 : (visits1 < visits2 ? 1 : 0);
    }

}
