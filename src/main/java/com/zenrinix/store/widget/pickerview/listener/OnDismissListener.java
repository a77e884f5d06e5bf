/*
 * Callback invoked on dismissal, passing an untyped object to the listener.
 */
package com.zenrinix.store.widget.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
