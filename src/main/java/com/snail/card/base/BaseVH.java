/*
 * A plain RecyclerView view holder that only wraps the item view given to it.
 */
package com.snail.card.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 基础ViewHolder
 */
public class BaseVH extends RecyclerView.ViewHolder {

    public BaseVH(View itemView) {
        super(itemView);
    }

}
