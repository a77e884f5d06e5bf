/*
 * Finishes itself right after creation, so it closes at once without showing any layout of its
 * own.
 */
package com.zenrinix.store.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class KSReturnBackActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
