/*
 * Callback pair that reports a finished image download's local file path or a failure message.
 */
package com.albedex.wechat;

public interface DownLoadImageListener {

	public void OnDownLoadImageSuccess(String filePath);
	public void OnDownLoadImageFailure(String message);
	
}
