/*
 * Bare RecyclerView view holder that only keeps the item view it is given.
 */
package com.zenrinix.store.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Holder extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
    }

}
