/*
 * Numeric ids for overseas payment platforms, with app store ids in the 100s and other wallet and
 * card channels in the 200s. A table filled once in the static block maps some of them to resource
 * key strings.
 */
package com.cyrorel.data;

import android.util.SparseArray;

/** 海外支付使用的常量类 */
public class PaymentConstAbroad
{
	/** Google Play */
	public static final int PLATFORM_ID_GOOGLE_PLAY = 100;
	/** Amazon */
	public static final int PLATFORM_ID_AMAZON = 101;
	/** Yandex */
	public static final int PLATFORM_ID_YANDEX = 102;
	/** NAVER */
	public static final int PLATFORM_ID_NAVER = 103;
	/** one store */
	public static final int PLATFORM_ID_ONE_STORE = 104;
	/** mol wallet */
	public static final int PLATFORM_ID_MOL_WALLET = 200;
	/** mol pin */
	public static final int PLATFORM_ID_MOL_PIN = 201;
	/** mol e2p */
	public static final int PLATFORM_ID_MOL_E2P = 202;
	/** good game */
	public static final int PLATFORM_ID_GOOD_GAME = 203;
	/** my card */
	public static final int PLATFORM_ID_MY_CARD = 204;
	/** new e2p */
	public static final int PLATFORM_ID_NEW_E2P = 205;
	
	/**
	 * Six ids are mapped: 100, 200 and 202 to 205. The ids 101 to 104 and PLATFORM_ID_MOL_PIN have
	 * no entry, so ARRAY.get returns null for them.
	 */
	public static final SparseArray<String> ARRAY = new SparseArray<String>();
	static
	{
		ARRAY.put(PLATFORM_ID_GOOGLE_PLAY, "cyrorel_pay_google_play");
		ARRAY.put(PLATFORM_ID_MOL_WALLET, "cyrorel_pay_mol_wallet");
		ARRAY.put(PLATFORM_ID_MOL_E2P, "cyrorel_pay_mol_e2p");
		ARRAY.put(PLATFORM_ID_GOOD_GAME, "cyrorel_pay_good_game");
		ARRAY.put(PLATFORM_ID_MY_CARD, "cyrorel_pay_my_card");
		ARRAY.put(PLATFORM_ID_NEW_E2P, "cyrorel_pay_new_e2p");
	}
}
