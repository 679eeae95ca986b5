/*
 * Picks which payment screen and entry activity to use, based on a platform id and on the SDK
 * flavour flags inherited from SnailPayUtil. It also reads the platform id last stored for the
 * current account.
 */
package com.snail.pay.sdk.core.util;

import android.content.Context;
import android.content.Intent;

import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.game.GamePayment;
import com.snail.pay.sdk.fragment.store.PayDirectOneFragment;
import com.snail.pay.sdk.fragment.store.PayGameCardFragment;
import com.snail.pay.sdk.fragment.store.PayMobileCardFragment;
import com.snail.pay.sdk.fragment.store.PaySmsFragment;
import com.snail.pay.sdk.fragment.store.PaySnailCardFragment;
import com.snail.pay.sdk.fragment.store.StorePayment;
import com.snail.sdk.core.util.ShareUtil;

public class SDKUtil extends SnailPayUtil {
	/**
	 * Returns a new fragment for the id: the store-package class under the store SDK, or the
	 * same-named game-package class under the game SDK. For example, 181 and 507 both map to
	 * PayMobileCardFragment.
	 */
	public static PayBaseFragment getFragmentForPlatformId(int platformId){
		if ( platformId == 171 || platformId == 188
				|| platformId == 196 || platformId == 197
				|| platformId == 446 || platformId == 200
				|| platformId == 229 || platformId == 224) {
			// When neither isStoreSDK nor isGameSDK holds, a listed id still falls through to
			// return null.
			if(isStoreSDK()){
				return new PayDirectOneFragment();
			}else if(isGameSDK()){
				return new com.snail.pay.sdk.fragment.game.PayDirectOneFragment();
			}
		} else if(platformId == 100){
			if(isStoreSDK()){
				return new PaySnailCardFragment();
			}else if(isGameSDK()){
				return new com.snail.pay.sdk.fragment.game.PaySnailCardFragment();
			}
		}else if(platformId == 181 
				 || platformId == 507){
			if(isStoreSDK()){
				return new PayMobileCardFragment();
			}else if(isGameSDK()){
				return new com.snail.pay.sdk.fragment.game.PayMobileCardFragment();
			}
		}else if(platformId == 203){
			if(isStoreSDK()){
				return new PaySmsFragment();
			}else if(isGameSDK()){
				return new com.snail.pay.sdk.fragment.game.PaySmsFragment();
			}
		}else if(platformId == 223
				|| platformId == 227){
			if(isStoreSDK()){
				return new PayGameCardFragment();
			}else if(isGameSDK()){
				return new com.snail.pay.sdk.fragment.game.PayGameCardFragment();
			}
		}
		// Unlisted ids, e.g. 999, return null; PayBaseFragment.startFragment ignores a null
		// fragment.
		return null;
	}
	/**
	 * The game SDK check runs first, so it wins if several flavour checks hold. If no flavour
	 * matches, null is returned.
	 */
	public static Intent getStartIntent(Context context){
		Intent intent = null;
		if(SnailPayUtil.isGameSDK()){
			intent = new Intent(context,GamePayment.class);
		}else if(SnailPayUtil.isStoreSDK() || SnailPayUtil.isNetWorkSDK() || SnailPayUtil.isHandSDK()){
			intent = new Intent(context,StorePayment.class);
		}
		return intent;
	}
	/**
	 * The key is snailpay_platform_id_ followed by the cached account, so each account keeps its
	 * own value; -1 is passed as the default. The cache's importParams must be set.
	 */
	public static int getLocalPlatId(Context context) {
		return ShareUtil.read(context, "snailpay_platform_id_"
				+ RechargeDataCache.getInstance().importParams.account, -1);
	}
}
