/*
 * Callback reporting the position of a clicked banner adapter item.
 */
package com.snail.card.widget.superbanner;

/**
 * SuperBanner使用的Adapter的item点击事件
 */
public interface OnItemClickAdapterListener {

    void onItemAdapterClick(int position);
}
