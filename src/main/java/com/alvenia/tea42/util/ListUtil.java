/*
 * Copies a raw List into a fresh ArrayList; input that EmptyUtil.isEmpty flags yields an empty new
 * list.
 */
package com.alvenia.tea42.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {


    public static List toArray(List oldList) {
        List newList = new ArrayList();
        if (!EmptyUtil.isEmpty(oldList)) {
            for (Object o : oldList) {
                newList.add(o);
            }
        }
        return newList;
    }


}
