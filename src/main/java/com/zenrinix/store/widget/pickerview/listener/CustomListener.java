/*
 * Single callback that receives a View for custom layout setup.
 */
package com.zenrinix.store.widget.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
