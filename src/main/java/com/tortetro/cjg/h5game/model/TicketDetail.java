/*
 * Holds one voucher parsed from a JSON object, with every value kept as a string and a selection
 * flag that TicketGeneral toggles. iAmount, iBalance and dDiscount are parsed into numbers later
 * by SnailTicketCache.isNeedCharge.
 */
package com.tortetro.cjg.h5game.model;

import org.json.JSONObject;

/**
 * @text  订单优惠券子类（单个）
 */
public class TicketDetail
{
	private String cIsSms;
	private String sVoucherName;
	private String cVoucherName;//代金券名字
	private String dDiscount;
	private String iVoucherId;
	private String iBalance;//余额券的金额
	/**
	 * Stays null when the key is absent, unlike the other fields, so it then matches none of the
	 * TicketGeneral type constants.
	 */
	private String cType;
	private String iAmount;//优惠券金额
	/**
	 * Starts false; TicketGeneral sets it when the group or a single child is chosen.
	 */
	private boolean isSeclected;

	public void setCIsSms(String cIsSms)
	{
		this.cIsSms = cIsSms;
	}

	public void setCType(String cType)
	{
		this.cType = cType;
	}

	public void setCVoucherName(String cVoucherName)
	{
		this.cVoucherName = cVoucherName;
	}

	public void setDDiscount(String dDiscount)
	{
		this.dDiscount = dDiscount;
	}

	public void setIAmount(String iAmount)
	{
		this.iAmount = iAmount;
	}

	public void setIBalance(String iBalance)
	{
		this.iBalance = iBalance;
	}

	public void setIVoucherId(String iVoucherId)
	{
		this.iVoucherId = iVoucherId;
	}

	public void setSVoucherName(String sVoucherName)
	{
		this.sVoucherName = sVoucherName;
	}

	public void setSeclected(boolean isSeclected)
	{
		this.isSeclected = isSeclected;
	}

	public String getCIsSms()
	{
		return cIsSms;
	}


	public String getSVoucherName()
	{
		return sVoucherName;
	}


	public String getCVoucherName()
	{
		return cVoucherName;
	}


	public String getDDiscount()
	{
		return dDiscount;
	}


	public String getIVoucherId()
	{
		return iVoucherId;
	}


	public String getIBalance()
	{
		return iBalance;
	}


	public String getCType()
	{
		return cType;
	}


	public boolean isSeclected()
	{
		return isSeclected;
	}

	public String getIAmount() {
		return iAmount;
	}

	/**
	 * optString means a missing key never throws; absent values become empty strings, which the
	 * later integer and double parsing cannot read.
	 */
	public TicketDetail(JSONObject obj)
	{
		setCIsSms(obj.optString("cIsSms", ""));
		setSVoucherName(obj.optString("sVoucherName", ""));
		setCVoucherName(obj.optString("cVoucherName", ""));
		setDDiscount(obj.optString("dDiscount", ""));
		setIVoucherId(obj.optString("iVoucherId", ""));
		setIBalance(obj.optString("iBalance", ""));
		setCType(obj.optString("cType",null));
		setIAmount(obj.optString("iAmount",""));
		//默认是非选中的
		setSeclected(false);
	}
}
