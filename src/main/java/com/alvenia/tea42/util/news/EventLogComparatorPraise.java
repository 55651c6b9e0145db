/*
 * Orders BaseEventLogV3 entries by praise count, highest first; a larger count yields -1 so it
 * sorts ahead, and equal counts yield 0.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.util.Comparator;

/**
 * 赞排序
 */
public class EventLogComparatorPraise implements Comparator<BaseEventLogV3> {

    @Override
    public int compare(BaseEventLogV3 lhs, BaseEventLogV3 rhs) {
        long praise1 = lhs.getPraise();
        long praise2 = rhs.getPraise();

        return praise1 > praise2 ? -1 : (praise1 == praise2 ? 0 : 1);
    }

}
