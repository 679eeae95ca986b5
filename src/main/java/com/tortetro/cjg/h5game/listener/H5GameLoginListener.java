package com.tortetro.cjg.h5game.listener;

import com.tortetro.cjg.h5game.model.H5LoginInfo;

/**
 * @brief 用户信息
 */
public interface H5GameLoginListener {
	/**
	 * 成功获取到用户信息
	 */
	void onSuccess(H5LoginInfo h5UserInfo);

	/**
	 * 未获取到用户信息
	 */
	void onFaild();
}
