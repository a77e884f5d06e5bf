/*
 * Callback delivering a confirmed Date together with the triggering View.
 */
package com.zenrinix.store.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
