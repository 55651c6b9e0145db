/*
 * Sorts items that implement ITime by item time, newest first.
 */
package com.alvenia.tea42.util.compare;

import com.alvenia.domain.interactor.ITime;

import java.util.Comparator;

public class MessageItemComparator implements Comparator<Object> {

    @Override
    public int compare(Object messageItem1, Object messageItem2) {
        //第一个参数小于第二个参数返回一个负数值；第一个参数等于第二个参数返回零；第一个参数大于第二个参数返回一个正数值
        long diff = ((ITime)messageItem1).getItemTime() - ((ITime)messageItem2).getItemTime();
        if (diff == 0) {
            return 0;
        }
        // Times 100 and 200 give a diff of -100 and a result of 1, so the later item sorts first.
        return diff > 0 ? -1 : 1;
    }
}
