/*
 * Orders BaseEventLog entries by event time, newest first: a later time yields -1 so it sorts
 * ahead, and equal times compare as 0.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.util.Comparator;

public class EventLogComparator implements Comparator<BaseEventLog> {

    @Override
    public int compare(BaseEventLog lhs, BaseEventLog rhs) {
        long time1 = lhs.getEventTime();
        long time2 = rhs.getEventTime();

        return time1 > time2 ? -1 : (time1 == time2 ? 0 : 1);
    }

}
