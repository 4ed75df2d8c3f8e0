/*
 * Keeps at most limit elements: once the list is full, each add first drops the oldest element at
 * the head.
 */
package com.quaroza.base.utils;

import java.util.LinkedList;

public class LimitList<E> extends LinkedList<E> {

    public int limit;

    public LimitList(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E o) {
        if (this.size() >= this.limit) {
            this.removeFirst();
        }
        return super.add(o);
    }
}
