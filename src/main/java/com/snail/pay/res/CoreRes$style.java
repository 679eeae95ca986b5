package com.snail.pay.res;

public final class CoreRes$style {

	public static final String snailpay_dialog_style = "snailpay_dialog_style";
}
