/*
 * Groups the vouchers of one category and tracks selection at two levels: a group flag and the
 * flags of its children. The type, balance and SMS need of the category are all read from the
 * first child, so a group needs at least one child before those methods are called.
 * SnailTicketCache reads the chosen child through getSecletedMoney, getSecTickets, getIVoucherId
 * and the SMS helpers.
 */
package com.tortetro.cjg.h5game.model;

import java.util.ArrayList;
import java.util.List;

/**
 * @text 订单优惠券总类（一级）
 */
public class TicketGeneral
{

	/**   优惠券的种类 cType
	 ""                  余额
	 0                   余额
	 1                   巨人代金券
	 2                   满减券
	 3                   折扣券
	 */
	public static final String MONEY_TUTU = "";
	/** 巨人代金券 */
	public static final String VOUCHER_SNAIL = "1";
	public static final String VOUCHER_TUTU = "0";
	public static final String VOUCHER_MANJIAN = "2";
	public static final String VOUCHER_DISCOUNT = "3";

	private String voucherName = "";// 类别名称
	private boolean isSelected = false;
	private List<TicketDetail> childList = new ArrayList<TicketDetail>();

	public String getVoucherName()
	{
		return voucherName;
	}

	public void setVoucherName(String voucherName)
	{
		this.voucherName = voucherName;
	}

	private void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	/**
	 * Selecting marks the group and its first child; deselecting clears the group and every child.
	 * A call with the current state returns at once, so reselecting keeps the existing child
	 * choice.
	 */
	public void setSecWithChild(boolean isSelected)
	{
		boolean selected = isSelected();

		if(selected == isSelected)//未改变时
			return;

		if (isSelected)
		{
			setSelected(true);
			childList.get(0).setSeclected(true);//默认选择第一张
		}
		else
		{
			setSelected(false);
			for (TicketDetail dat : childList)
				if(dat.isSeclected())
					dat.setSeclected(false);
		}
	}

	/**
	 * @return 返回是否改变了选择项
	 */
	public boolean setChildSec(int pos)
	{
		// Returns false when pos is already selected; otherwise only pos stays marked, so pos 1 of
		// three clears 0 and 2. The group flag is not changed here.
		if(childList.get(pos).isSeclected())
			return false;
		else
			for(int i=0, size = childList.size();i<size;i++)
				childList.get(i).setSeclected(i == pos);

		return true;
	}

	public void addChild(TicketDetail child)
	{
		childList.add(child);
	}

	public TicketDetail getChild(int pos)
	{
		// Only the upper bound is checked; positions at or past the end return null.
		if(pos >= childList.size())
			return null;

		return childList.get(pos);
	}

	// 以第一张券的cType作为类别的cType
	public String getCType()
	{
		return childList.get(0).getCType();
	}


	/** 是否属于余额相关的券（巨人代金券、余额都属于余额券）
	 */
	public boolean isBalanceTicket()
	{
		String cType=getCType();
		return (MONEY_TUTU.equals(cType) || VOUCHER_TUTU.equals(cType) || (VOUCHER_SNAIL.equals(cType)));
	}



	public String getBalance()
	{
		return childList.get(0).getIBalance();
	}

	/**
	 * 第一张券是否需要短信
	 */
	public boolean isNeedSms()
	{
		return VOUCHER_SNAIL.equals(childList.get(0).getCIsSms());
	}

	public TicketDetail getSecletedMoney()
	{
		if (isSelected())
			for (TicketDetail detail : childList)
				if(detail.isSeclected())
					return detail;

		return null;
	}

	/**
	 * 余额券没有子项目
	 */
	public int getChildSize()
	{
		// Balance-type groups report 0, so no child rows are listed for them.
		return isBalanceTicket() ? 0 : childList.size();
	}

	/**
	 * 显示已选券
	 */
	public String getSecTickets()
	{
		if (isSelected())
			for (TicketDetail detail : childList)
				if (detail.isSeclected())
					return detail.getCVoucherName();

		return "";
	}


	/**
	 * 是否需要短信
	 */
	public boolean needSms()
	{
		for(TicketDetail detail:childList)
			if (detail.isSeclected() && VOUCHER_SNAIL.equals(detail.getCIsSms()))
				return true;

		return false;
	}

	/**
	 * 是否需要短信的券名称
	 * @return    返回 null的时候则不需要短信
	 */
	public String getSecSMSTicName()
	{
		// Scans every child, so when several match, the last one's name wins; null means no SMS is
		// needed.
		String voucherName = null;
		for(TicketDetail detail:childList)
			if (detail.isSeclected() && VOUCHER_SNAIL.equals(detail.getCIsSms()))
				voucherName = detail.getSVoucherName();

		return voucherName;
	}

	/**
	 * 已选券的优惠券ID
	 */
	public String getIVoucherId()
	{
		for(TicketDetail detail:childList)
			if (detail.isSeclected())
				return detail.getIVoucherId();

		return "";
	}
}
