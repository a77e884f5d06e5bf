/*
 * Callback reporting the index of the newly selected wheel item.
 */
package com.zenrinix.store.widget.pickerview.listener;

/**
 * 选中item回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
