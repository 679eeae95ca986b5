package com.android.net;

/**
 * HTTP进度事件
 * 
 * 
 */
public interface OnHttpProgressListener {
	/**
	 * HTTP通讯进度事件
	 * @param progress Http进度事件参数
	 */
	public void onHttpProgress(HttpProgress progress);
}
