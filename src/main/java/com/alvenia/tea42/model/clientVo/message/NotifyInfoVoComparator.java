/*
 * Orders NotifyInfoVo items newest first by createTime.
 */
package com.alvenia.tea42.model.clientVo.message;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;

import java.util.Comparator;

public class NotifyInfoVoComparator implements Comparator<NotifyInfoVo> {
    @Override
    public int compare(NotifyInfoVo o1, NotifyInfoVo o2) {
        // A larger createTime gives -1, so times 200 and 100 put the 200 item first; equal times
        // give 0.
        return (o1.getCreateTime() - (o2.getCreateTime())) > 0 ? -1 : ((o1.getCreateTime() - (o2.getCreateTime())) < 0 ? 1 : 0);
    }
}
