/*
 * An ArrayList whose add, indexed add and addAll first check contains, which uses equals, and skip
 * any element already present.
 */
package com.alvenia.tea42.model.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 不存在重复的List
 */
public class NotRepeatedList<E> extends ArrayList<E> implements Serializable {
    public NotRepeatedList() {
    }

    /**
     * Goes through add, so repeats inside the source are dropped: [a, b, a] yields [a, b].
     */
    public NotRepeatedList(Collection<? extends E> collection) {
        for (E data : collection) {
            add(data);
        }
    }

    public NotRepeatedList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean add(E object) {
        if (!contains(object)) {
            return super.add(object);
        } else {
            return false;
        }
    }

    @Override
    public void add(int index, E object) {
        if (!contains(object)) {
            super.add(index, object);
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // True if at least one element was new; existing elements are skipped one by one.
        boolean changed = false;
        for (E data : collection) {
            if (add(data)) {
                changed = true;
            }
        }

        return changed;
    }
}
