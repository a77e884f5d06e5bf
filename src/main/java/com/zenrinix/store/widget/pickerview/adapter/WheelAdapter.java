/*
 * Item source for a wheel: lookup by position, total count, reverse lookup.
 */
package com.zenrinix.store.widget.pickerview.adapter;

public interface WheelAdapter<T> {
    T getItem(int index);

    int getItemsCount();

    /**
     * 自定义实现
     */
    int indexOf(T object);
}
