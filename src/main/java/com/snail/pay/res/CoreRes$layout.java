package com.snail.pay.res;

public final class CoreRes$layout {


	public static final String snailpay_activity_frame = "snailpay_activity_frame";
	public static final String snailpay_center_activity = "snailpay_center_activity";
	public static final String snailpay_pay_webview_activity = "snailpay_pay_webview_activity";
	public static final String snailpay_captcha_dialog_activity = "snailpay_captcha_dialog_activity";
	public static final String snailpay_select_dialog_activity = "snailpay_select_dialog_activity";
	public static final String snailpay_faild_activity = "snailpay_faild_activity";
	public static final String snailpay_ok_activity = "snailpay_ok_activity";
	public static final String snailpay_order_activity = "snailpay_order_activity";
	public static final String snailpay_pay_choose_bank_activity = "snailpay_pay_choose_bank_activity";
	public static final String snailpay_pay_choose_bank_item = "snailpay_pay_choose_bank_item";
	
	
	
	//tab
	public static final String snailpay_pay_tab_nav_item = "snailpay_pay_tab_nav_item";
	public static final String snailpay_pay_one_activity = "snailpay_pay_one_activity";
	public static final String snailpay_pay_phone_activity = "snailpay_pay_phone_activity";
	public static final String snailpay_pay_phone_info_activity = "snailpay_pay_phone_info_activity";
	public static final String snailpay_pay_sms_activity = "snailpay_pay_sms_activity";
	public static final String snailpay_pay_snail_card_activity = "snailpay_pay_snail_card_activity";
	public static final String snailpay_pay_mobile_card_activity = "snailpay_pay_mobile_card_activity";
	public static final String snailpay_pay_payun_activity = "snailpay_pay_payun_activity";
	
	//item
	public static final String snailpay_pay_card_item = "snailpay_pay_card_item";
	public static final String snailpay_pay_card_item_rect = "snailpay_pay_card_item_rect";
	public static final String snailpay_pay_card_item_fortext= "snailpay_pay_card_item_fortext";
	
	public static final String snailpay_game_card_activity = "snailpay_game_card_activity";
	public static final String snailpay_game_card_item_forlist = "snailpay_game_card_item_forlist";
	public static final String snailpay_game_card_item = "snailpay_game_card_item";
	public static final String snailpay_platform_activity = "snailpay_platform_activity";
	public static final String snailpay_platform_item = "snailpay_platform_item";
	
	public static final String snailpay_select_dialog_item = "snailpay_select_dialog_item";
	public static final String snailpay_center_webview = "snailpay_center_webview";
}
