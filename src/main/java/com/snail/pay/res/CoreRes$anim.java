package com.snail.pay.res;

public final class CoreRes$anim {

	public static final String snailpay_empty = "snailpay_empty";
}
