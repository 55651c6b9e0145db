/*
 * Orders NotifyInfoVo items newest first by createTime.
 */
package com.alvenia.tea42.model.vo.clientVo.message;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.NotifyInfoVo;

import java.util.Comparator;

/**
 * NotifyInfoVo的比较器
 */
public class NotifyInfoVoComparator implements Comparator<NotifyInfoVo> {


    @Override
    public int compare(NotifyInfoVo lhs, NotifyInfoVo rhs) {
            // Only the sign of the difference counts: createTime 200 against 100 gives -1, putting
            // the newer item first; equal times give 0.
            return (  lhs.getCreateTime()    - rhs.getCreateTime() > 0 ? -1
                    : (lhs.getCreateTime() - rhs.getCreateTime() < 0 ? 1 : 0));
    }
}
