/*
 * Callback reporting the current Date each time the selection changes.
 */
package com.zenrinix.store.widget.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
