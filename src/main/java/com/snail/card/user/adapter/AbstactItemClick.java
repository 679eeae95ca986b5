/*
 * Abstract callback type for a click on an item view at a position.
 */
package com.snail.card.user.adapter;

import android.view.View;

public abstract class AbstactItemClick {
    public abstract void onItemckilck(View view, int pos);
}
