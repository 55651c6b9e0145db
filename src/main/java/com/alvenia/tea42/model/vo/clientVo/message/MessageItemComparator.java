package com.alvenia.tea42.model.vo.clientVo.message;

import com.alvenia.domain.interactor.ITime;

import java.util.Comparator;

/**
 * 消息item的排序比较器
 * 用于根据消息时间对消息进行排序
 */
public class MessageItemComparator  implements Comparator<Object> {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must implement ITime or the cast throws. A later getItemTime sorts first.
        return ((ITime)lhs).getItemTime() - ((ITime)rhs).getItemTime() > 0 ? -1
                : (((ITime)lhs).getItemTime() - ((ITime)rhs).getItemTime() < 0 ? 1 : 0);
    }
}
