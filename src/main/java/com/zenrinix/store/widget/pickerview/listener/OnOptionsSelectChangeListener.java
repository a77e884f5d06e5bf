/*
 * Callback reporting three option indices whenever the current selection changes.
 */
package com.zenrinix.store.widget.pickerview.listener;

/**
 * 选择器选中选项改变监听
 */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
