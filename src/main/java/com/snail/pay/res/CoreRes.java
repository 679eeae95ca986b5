/*
 * Holds resource names for the payment screens as string constants, grouped under nested classes
 * that use Android's resource type names: anim, drawable, id, layout, string and style. The values
 * are names, not the integer ids of a generated R class, so using one as a resource means
 * resolving it by name, against the type of its group, at run time. Every value equals its field
 * name except four templates in id. Each template carries one %s slot that String.format fills
 * before the name is resolved. Only constants live here, so there is no state and no call order.
 */
package com.snail.pay.res;

public class CoreRes {

	/**
	 * Animation names, kept in a class called anim so the group matches the resource type to
	 * resolve against.
	 */
	public static final class anim {

		public static final String snailpay_empty = "snailpay_empty";
	}

	/**
	 * Drawable names. Renaming a field changes only Java references, while changing a value
	 * changes the name that callers resolve.
	 */
	public static final class drawable {

		public static final String snailpay_background_tab = "snailpay_background_tab";
		public static final String snailpay_fillet_btn_green_bg = "snailpay_fillet_btn_green_bg";
		public static final String snailpay_fillet_btn_white_bg = "snailpay_fillet_btn_white_bg";
		/**
		 * The 1 and 2 are part of each name, not a slot filled in later, so there are exactly two
		 * price backgrounds.
		 */
		public static final String snailpay_bg_price1 = "snailpay_bg_price1";
		public static final String snailpay_bg_price2 = "snailpay_bg_price2";

		/**
		 * Card-type icons come in five pairs: wyykt, wnykt, sdykt, jwykt and qbczk. Each pair has
		 * a _normal_selector name and a _pressd name that differ only in that suffix.
		 */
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
		/**
		 * Two icons that stand outside the paired pattern above.
		 */
		public static final String snailpay_icon_empty= "snailpay_icon_empty";
		public static final String snailpay_icon_gridview_new= "snailpay_icon_gridview_new";
		/**
		 * Pressed and normal backgrounds for card-type list rows.
		 */
		public static final String snailpay_item_cardtype_listview_pressd= "snailpay_item_cardtype_listview_pressd";
		public static final String snailpay_item_cardtype_listview_normal= "snailpay_item_cardtype_listview_normal";
		/**
		 * These two names serve the plain card item. The next two add _rect and line up with the
		 * snailpay_pay_card_item and snailpay_pay_card_item_rect layout names.
		 */
		public static final String snailpay_item_card_selectors= "snailpay_item_card_selectors";
		public static final String snailpay_item_card_text_colors= "snailpay_item_card_text_colors";
		public static final String snailpay_item_card_selectors_rect= "snailpay_item_card_selectors_rect";
		public static final String snailpay_item_card_text_colors_rect= "snailpay_item_card_text_colors_rect";


	}

	/**
	 * View id names. Plain names are used as they are, while the four %s templates describe a
	 * family of ids, one for each value passed to String.format.
	 */
	public static final class id {

		/*底部tab*/
		/*tab布局layout*/
		public static final String snailpay_tab_layout_CustemNavTabView = "snailpay_tab_layout_CustemNavTabView";
		public static final String snailpay_tab_pager = "snailpay_tab_pager";
		public static final String snailpay_tab_layout = "snailpay_tab_layout";
		public static final String snailpay_tab_tabs = "snailpay_tab_tabs";
		public static final String snailpay_tab_one_phone = "snailpay_tab_one_phone";
		public static final String snailpay_tab_one_quick = "snailpay_tab_one_quick";
		/**
		 * Template with the slot in the middle: String.format(snailpay_tab_tabs_name, 0) gives
		 * snailpay_tab_tabs_0_name.
		 */
		public static final String snailpay_tab_tabs_name = "snailpay_tab_tabs_%s_name";
		/**
		 * Unlike its neighbours, this template has the slot at the end: formatting with 2 gives
		 * snailpay_tab_tabs_layout_2, not snailpay_tab_tabs_2_layout.
		 */
		public static final String snailpay_tab_tabs_layout = "snailpay_tab_tabs_layout_%s";
		/**
		 * Same middle slot as the name template, so one index gives a matching pair: 1 yields
		 * snailpay_tab_tabs_1_name and snailpay_tab_tabs_1_image.
		 */
		public static final String snailpay_tab_tabs_image= "snailpay_tab_tabs_%s_image";
		/**
		 * Plain counterparts of the tab templates, with no slot to fill.
		 */
		public static final String snailpay_tab_nav_tabs_name = "snailpay_tab_nav_tabs_name";
		public static final String snailpay_tab_nav_tabs_image = "snailpay_tab_nav_tabs_image";
		/**
		 * Image ids tied by their _img suffix to the phone and quick tab ids above.
		 */
		public static final String snailpay_tab_one_phone_img = "snailpay_tab_one_phone_img";
		public static final String snailpay_tab_one_quick_img = "snailpay_tab_one_quick_img";


		/* 头部*/
		public static final String snailpay_title_layout = "snailpay_title_layout";
		/**
		 * Distinct from snailpay_title_button_back further down. The two back-button names are
		 * separate ids, and one cannot stand in for the other.
		 */
		public static final String snailpay_button_right_action = "snailpay_button_right_action";
		public static final String snailpay_button_orter_pay = "snailpay_button_orter_pay";
		public static final String snailpay_button_back = "snailpay_button_back";
		public static final String snailpay_button_back_icon = "snailpay_button_back_icon";
		/**
		 * One of the few names without the snailpay_ prefix, though its value still equals the
		 * field name.
		 */
		public static final String layout_show = "layout_show";
		public static final String snailpay_next_button = "snailpay_next_button";
		public static final String snailpay_faild_info_layout = "snailpay_faild_info_layout";
		public static final String snailpay_order_text_order_id = "snailpay_order_text_order_id";
		public static final String snailpay_order_text_areaname = "snailpay_order_text_areaname";
		public static final String snailpay_custom_layout = "snailpay_custom_layout";
		public static final String snailpay_image_icon = "snailpay_image_icon";

		/* 头部*/

		public static final String snailpay_title_button_back = "snailpay_title_button_back";
		public static final String snailpay_title_text = "snailpay_title_text";
		public static final String snailpay_one_text = "snailpay_one_text";
		public static final String snailpay_one_edit_amount = "snailpay_one_edit_amount";
		public static final String snailpay_input_phone = "snailpay_input_phone";
		public static final String snailpay_input_captcha = "snailpay_input_captcha";
		public static final String snailpay_pay_button = "snailpay_pay_button";
		public static final String snailpay_image_captcha = "snailpay_image_captcha";
		public static final String snailpay_money_layout = "snailpay_money_layout";
		public static final String snailpay_captcha_layout = "snailpay_captcha_layout";

		//network
		public static final String snailpay_webview = "snailpay_webview";

		//戴钱
		public static final String snailpay_charge_money_image = "snailpay_charge_money_image";
		public static final String snailpay_scroll_layout = "snailpay_scroll_layout";
		public static final String snailpay_charge_money_text_unit = "snailpay_charge_money_text_unit";
		public static final String snailpay_charge_money_text = "snailpay_charge_money_text";
		public static final String snailpay_input_card = "snailpay_input_card";
		public static final String snailpay_input_password = "snailpay_input_password";
		public static final String snailpay_ok_button = "snailpay_ok_button";
		public static final String snailpay_sure_button = "snailpay_sure_button";
		public static final String snailpay_game_card_type_gridlab = "snailpay_game_card_type_gridlab";
		public static final String snailpay_game_card_type_grid_view = "snailpay_game_card_type_grid_view";
		public static final String snailpay_game_card_text_gridlab = "snailpay_game_card_text_gridlab";
		public static final String snailpay_game_card_layout = "snailpay_game_card_layout";
		public static final String snailpay_text_gridview_lablel = "snailpay_text_gridview_lablel";
		public static final String snailpay_game_card_imageview = "snailpay_game_card_imageview";
		public static final String snailpay_grid_view = "snailpay_grid_view";
		/**
		 * Province and city spinner ids.
		 */
		public static final String snailpay_spinner_provinces = "snailpay_spinner_provinces";
		public static final String snailpay_spinner_citys = "snailpay_spinner_citys";
		//记录卡号/密码 的ID
		public static final String snailpay_text_item_name = "snailpay_text_item_name";
		public static final String snailpay_text_item_image = "snailpay_text_item_image";
		public static final String snailpay_game_card_textview = "snailpay_game_card_textview";

		//短信取值
		public static final String snailpay_text_currency = "snailpay_text_currency";
		/**
		 * The lablel form also appears in snailpay_text_gridview_lablel and
		 * snailpay_text_price_lablel, so searches for these labels should use it.
		 */
		public static final String snailpay_text_money_lablel  = "snailpay_text_money_lablel";
		public static final String snailpay_ok_packs_button = "snailpay_ok_packs_button";
		public static final String snailpay_list_view = "snailpay_list_view";
		public static final String snailpay_text_message = "snailpay_text_message";
		public static final String snailpay_sms_text_gridlab = "snailpay_sms_text_gridlab";

		//公用
		public static final String snailpay_text_money = "snailpay_text_money";
		public static final String snailpay_text_name = "snailpay_text_name";
		public static final String snailpay_text_remark = "snailpay_text_remark";
		public static final String snailpay_input_backno = "snailpay_input_backno";
		public static final String snailpay_text_tips = "snailpay_text_tips";
		public static final String snailpay_text_title = "snailpay_text_title";
		public static final String snailpay_text_price = "snailpay_text_price";
		public static final String snailpay_text_price_lablel = "snailpay_text_price_lablel";
		public static final String snailpay_text_product_name = "snailpay_text_product_name";
		public static final String snailpay_text_account = "snailpay_text_account";


		//pay
		//pay onw
		public static final String snailpay_phone_pay_tutubiprice = "snailpay_phone_pay_tutubiprice";
		public static final String snailpay_phone_pay_tutubitext = "snailpay_phone_pay_tutubitext";
		//snail pay
		public static final String snailpay_payun_text_product_name = "snailpay_payun_text_product_name";
		public static final String snailpay_payun_text_compay = "snailpay_payun_text_compay";
		public static final String snailpay_payun_text_tel = "snailpay_payun_text_tel";
		public static final String snailpay_payun_text_money = "snailpay_payun_text_money";
		public static final String snailpay_payun_text_price = "snailpay_payun_text_price";
		/**
		 * A plain id. The snailpay_phone_pay_info template near the end of this class is a
		 * different name whose value adds _%s.
		 */
		public static final String snailpay_phone_pay_info_layout = "snailpay_phone_pay_info_layout";
		//pay sms

		public static final String snailpay_choose_bank_layout = "snailpay_choose_bank_layout";

		/**
		 * The prefix here is sanilpay, and field and value match, so a search for snailpay_ will
		 * not find this entry.
		 */
		public static final String sanilpay_layout_main = "sanilpay_layout_main";
		/**
		 * Template: formatting with 3 gives snailpay_phone_pay_info_3. The result stays separate
		 * from snailpay_phone_pay_info_layout unless the slot is filled with layout.
		 */
		public static final String snailpay_phone_pay_info = "snailpay_phone_pay_info_%s";
		public static final String snailpay_bottom_tab_layout = "snailpay_bottom_tab_layout";
	}

	/**
	 * Layout names for screens, dialogs and list rows.
	 */
	public static final class layout {


		/**
		 * Screen and dialog layouts; by their names, the captcha and select entries are the dialog
		 * ones.
		 */
		public static final String snailpay_activity_frame = "snailpay_activity_frame";
		public static final String snailpay_center_activity = "snailpay_center_activity";
		public static final String snailpay_pay_webview_activity = "snailpay_pay_webview_activity";
		public static final String snailpay_captcha_dialog_activity = "snailpay_captcha_dialog_activity";
		public static final String snailpay_select_dialog_activity = "snailpay_select_dialog_activity";
		public static final String snailpay_faild_activity = "snailpay_faild_activity";
		public static final String snailpay_ok_activity = "snailpay_ok_activity";
		public static final String snailpay_order_activity = "snailpay_order_activity";
		/**
		 * The bank chooser screen and its row layout share the snailpay_pay_choose_bank_ prefix.
		 */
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
		/**
		 * This _rect row matches the _rect drawables declared under drawable.
		 */
		public static final String snailpay_pay_card_item_rect = "snailpay_pay_card_item_rect";
		public static final String snailpay_pay_card_item_fortext= "snailpay_pay_card_item_fortext";

		/**
		 * Game card screen followed by two row layouts, one marked _forlist.
		 */
		public static final String snailpay_game_card_activity = "snailpay_game_card_activity";
		public static final String snailpay_game_card_item_forlist = "snailpay_game_card_item_forlist";
		public static final String snailpay_game_card_item = "snailpay_game_card_item";
		public static final String snailpay_platform_activity = "snailpay_platform_activity";
		public static final String snailpay_platform_item = "snailpay_platform_item";

		/**
		 * Row layout paired by name with snailpay_select_dialog_activity above.
		 */
		public static final String snailpay_select_dialog_item = "snailpay_select_dialog_item";
		public static final String snailpay_center_webview = "snailpay_center_webview";
	}

	/**
	 * String resource names; three of the four are tips about the charge amount.
	 */
	public static final class string {

		public static final String snailpay_charge_money_tip = "snailpay_charge_money_tip";
		public static final String snailpay_charge_limit_money_tip = "snailpay_charge_limit_money_tip";
		public static final String snailpay_charge_no_limit_money_tip = "snailpay_charge_no_limit_money_tip";
		public static final String snailpay_recharge = "snailpay_recharge";
	}

	/**
	 * Style names; only the dialog style is declared.
	 */
	public static final class style {

		public static final String snailpay_dialog_style = "snailpay_dialog_style";
	}
}
