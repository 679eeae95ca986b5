package com.snail.pay.res;

public final class CoreRes$string {

	public static final String snailpay_charge_money_tip = "snailpay_charge_money_tip";
	public static final String snailpay_charge_limit_money_tip = "snailpay_charge_limit_money_tip";
	public static final String snailpay_charge_no_limit_money_tip = "snailpay_charge_no_limit_money_tip";
	public static final String snailpay_recharge = "snailpay_recharge";
}
