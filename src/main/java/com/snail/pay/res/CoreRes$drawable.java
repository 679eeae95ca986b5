package com.snail.pay.res;

public final class CoreRes$drawable {

	public static final String snailpay_background_tab = "snailpay_background_tab";
	public static final String snailpay_fillet_btn_green_bg = "snailpay_fillet_btn_green_bg";
	public static final String snailpay_fillet_btn_white_bg = "snailpay_fillet_btn_white_bg";
	public static final String snailpay_bg_price1 = "snailpay_bg_price1";
	public static final String snailpay_bg_price2 = "snailpay_bg_price2";
	
	public static final String snailpay_icon_sub_wyykt_normal_selector = "snailpay_icon_sub_wyykt_normal_selector";
	public static final String snailpay_icon_sub_wyykt_pressd= "snailpay_icon_sub_wyykt_pressd";
	public static final String snailpay_icon_sub_wnykt_normal_selector= "snailpay_icon_sub_wnykt_normal_selector";
	public static final String snailpay_icon_sub_wnykt_pressd= "snailpay_icon_sub_wnykt_pressd";
	public static final String snailpay_icon_sub_sdykt_normal_selector= "snailpay_icon_sub_sdykt_normal_selector";
	public static final String snailpay_icon_sub_sdykt_pressd= "snailpay_icon_sub_sdykt_pressd";
	public static final String snailpay_icon_sub_jwykt_normal_selector= "snailpay_icon_sub_jwykt_normal_selector";
	public static final String snailpay_icon_sub_jwykt_pressd= "snailpay_icon_sub_jwykt_pressd";
	public static final String snailpay_icon_sub_qbczk_normal_selector= "snailpay_icon_sub_qbczk_normal_selector";
	public static final String snailpay_icon_sub_qbczk_pressd= "snailpay_icon_sub_qbczk_pressd";
	public static final String snailpay_icon_empty= "snailpay_icon_empty";
	public static final String snailpay_icon_gridview_new= "snailpay_icon_gridview_new";
	public static final String snailpay_item_cardtype_listview_pressd= "snailpay_item_cardtype_listview_pressd";
	public static final String snailpay_item_cardtype_listview_normal= "snailpay_item_cardtype_listview_normal";
	public static final String snailpay_item_card_selectors= "snailpay_item_card_selectors";
	public static final String snailpay_item_card_text_colors= "snailpay_item_card_text_colors";
	public static final String snailpay_item_card_selectors_rect= "snailpay_item_card_selectors_rect";
	public static final String snailpay_item_card_text_colors_rect= "snailpay_item_card_text_colors_rect";
	

}
