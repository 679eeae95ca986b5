/*
 * Callback that loads the item at position from advertList into Imgview.
 */
package com.snail.card.widget.superbanner;

import android.view.View;

import java.util.List;

/**
 * SuperBanner使用的Adapter的资源加载
 */
public interface OnLoadImageAdapterListener {

    void loadAdapterImage(List advertList, int position, View Imgview);
}
