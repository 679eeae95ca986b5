/*
 * Single callback that receives a user id string on success.
 */
package com.snail.pay.listener;

public interface GetUserPayPlatIdListener {
	void onSuccess(String userId);
}
