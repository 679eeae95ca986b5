/*
 * Abstract callback for a clicked list item, given its view and position.
 */
package com.snail.card.mine.adapter;

import android.view.View;

public abstract class AbstactItemClick {
    public abstract void onItemckilck(View view,int position);
}
