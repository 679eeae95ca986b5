/*
 * Callback notified when the floating view is clicked.
 */
package com.tortetro.cjg.h5game.listener;

/**
 * 
 * @brief 悬浮窗事件处理
 * 
 */
public interface FloatViewEvent {
	void onFloatViewClick();
}
