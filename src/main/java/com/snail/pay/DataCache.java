/*
 * Process-wide singleton of public mutable payment session fields. Payment fills in identity,
 * destination and host values at launch, and other code reads and updates the same instance
 * through getInstance.
 */
package com.snail.pay;

import com.snail.pay.json.JsonCards;

public class DataCache {
	private static DataCache instance = null;
	public static final DataCache getInstance() {
		if(instance == null)
			instance = new DataCache();
		return instance;
	}
	
	public String productName;
	public String areaName;
	/**
	 * Defaults to "0" until another value is assigned.
	 */
	public String areaId = "0";
	public String gameId;
	public String account;
	public int platformId;
	public String platformName;
	public String serverId;
	public String imprestDestination;
	public String cardNo;
	public String cardPassword;
	public String cardTypeId;
	public String captchaValue;
	public String orderResponse;
	public String host;
	public String host2;
	public String host3;
	/**
	 * Defaults to 1 until another value is assigned.
	 */
	public int amount = 1;
	public int leastCharge;
	public String extraChecking;
	public String paymentProductType = "";
	public JsonCards.Card card;
	public String random;
	
	/**
	 * DESTINATION_CENTER -> "到中心账户"<br>
	 * DESTINATION_DISTRICT -> "到区游戏币"<br>
	 */
	public static final String DESTINATION_CENTER = "1";
	/**
	 * One of these two codes is stored in imprestDestination; Payment uses DESTINATION_CENTER when
	 * no server id is given.
	 */
	public static final String DESTINATION_DISTRICT = "2";
	
	/**
	 * Private, so getInstance is the only way to reach the shared state.
	 */
	private DataCache(){}
}
