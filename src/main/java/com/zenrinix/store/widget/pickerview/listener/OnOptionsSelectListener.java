/*
 * Callback delivering three chosen option indices plus the triggering View.
 */
package com.zenrinix.store.widget.pickerview.listener;

import android.view.View;

/**
 * 多级选择器选择回调监听
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int option1, int option2, int option3, View v);
}
