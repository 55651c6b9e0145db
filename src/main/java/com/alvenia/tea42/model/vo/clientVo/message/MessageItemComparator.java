package com.alvenia.tea42.model.vo.clientVo.message;

import com.alvenia.tea42.c.c_2;

import java.util.Comparator;

/**
 * 消息item的排序比较器
 * 用于根据消息时间对消息进行排序
 */
public class MessageItemComparator  implements Comparator<Object> {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must implement c_2 or the cast throws. A later getItemTime sorts first.
        return ((c_2)lhs).getItemTime() - ((c_2)rhs).getItemTime() > 0 ? -1
                : (((c_2)lhs).getItemTime() - ((c_2)rhs).getItemTime() < 0 ? 1 : 0);
    }
}
