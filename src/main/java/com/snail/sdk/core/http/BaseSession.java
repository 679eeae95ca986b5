package com.snail.sdk.core.http;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.http.handler.SnailAsyncHandler;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.LogUtil;

/**
 * 一次接口请求: 地址、参数、返回数据的类型, 以及结果的回调
 *
 * @param <E> 返回数据类型
 */
public abstract class BaseSession<E extends BaseEntry> extends SnailAsyncHandler<E> {

	private static String TAG = "SNAILSDK_BaseSession";

	protected SnailParams params;

	/**
	 * 请求时是否显示进度框 (内容为 getLable())
	 */
	protected Boolean showProgress = true;

	protected OnFinishListener<E> onFinishListener;

	public BaseSession(OnFinishListener<E> onFinishListener) {
		this.onFinishListener = onFinishListener;
	}

	/**
	 * 请求参数, 默认没有参数
	 */
	public SnailParams buildParams() {
		params = new SnailParams();
		return params;
	}

	public abstract String getLable();

	public abstract String getRequestUrl();

	public abstract Class<E> getCurrentClass();

	public boolean isShowProgress() {
		return showProgress != null && showProgress;
	}

	@Override
	public void onSuccess(int statusCode, E entry, String content) {
		LogUtil.i(TAG, String.format("%s 完成", getLable()));
		if (onFinishListener != null) {
			onFinishListener.notifyUIRefresh(entry);
		}
	}

	@Override
	public void onFailure(int statusCode, E entry, String content, String error) {
		LogUtil.e(TAG, String.format("%s 失败: %s", getLable(), error));
		if (onFinishListener != null) {
			onFinishListener.notifyShowError(error);
		}
	}
}
