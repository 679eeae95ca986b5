/*
 * Holds string names of Android view ids, layouts and drawables for the payment screens, grouped
 * into the nested classes id, layout and drawable. Each constant's value is exactly its own field
 * name, so a constant can be handed to a name-based lookup such as ResUtil.getViewId, getLayoutId
 * or getDrawableId in place of a literal. The values are plain strings, not compiled resource
 * ints, so nothing at compile time checks that a matching resource exists. ModeActivity passes the
 * same text as literals rather than through these constants, so renaming a resource means changing
 * both places.
 */
package com.snail.pay;

/**
 * Final and only a holder of static constants; the nested classes act as namespaces, much like the
 * sections of a generated R class.
 */
public final class Resource {
	/**
	 * Names of views inside layouts, grouped by screen prefix; each name must match an android:id
	 * in the layout XML exactly for a lookup by name to succeed.
	 */
	public static final class id {
		/**
		 * Shared title bar views; ModeActivity looks up snailpay_title_text and
		 * snailpay_title_button_back by these exact names.
		 */
		public static final String snailpay_title_layout = "snailpay_title_layout";
		public static final String snailpay_title_text = "snailpay_title_text";
		public static final String snailpay_title_button_back = "snailpay_title_button_back";
		
		/**
		 * Views of the snailpay_one screen, including the count controls, price text, captcha pair
		 * and pay button.
		 */
		public static final String snailpay_one_layout = "snailpay_one_layout";
		public static final String snailpay_one_text = "snailpay_one_text";
		public static final String snailpay_one_text_account = "snailpay_one_text_account";
		public static final String snailpay_one_input_captcha = "snailpay_one_input_captcha";
		/**
		 * The minus and plus buttons pair with snailpay_one_text_count, which sits between them in
		 * the same group.
		 */
		public static final String snailpay_one_button_minus = "snailpay_one_button_minus";
		public static final String snailpay_one_button_plus = "snailpay_one_button_plus";
		public static final String snailpay_one_text_count = "snailpay_one_text_count";
		public static final String snailpay_one_text_price = "snailpay_one_text_price";
		public static final String snailpay_one_image_captcha = "snailpay_one_image_captcha";
		public static final String snailpay_one_button_pay = "snailpay_one_button_pay";
		public static final String snailpay_one_grid_view = "snailpay_one_grid_view";
		public static final String snailpay_one_layout_num = "snailpay_one_layout_num";

		/**
		 * Views of the snail card screen: account text, card and password inputs, captcha image
		 * and input, and pay button.
		 */
		public static final String snailpay_snail_card_layout = "snailpay_snail_card_layout";
		public static final String snailpay_snail_card_text_account = "snailpay_snail_card_text_account";
		public static final String snailpay_snail_card_input_card = "snailpay_snail_card_input_card";
		public static final String snailpay_snail_card_input_password = "snailpay_snail_card_input_password";
		public static final String snailpay_snail_card_image_captcha = "snailpay_snail_card_image_captcha";
		public static final String snailpay_snail_card_input_captcha = "snailpay_snail_card_input_captcha";
		public static final String snailpay_snail_card_button_pay = "snailpay_snail_card_button_pay";

		/**
		 * Views of the mobile card screen; it has the same card, password and captcha fields as
		 * the snail card group, plus a price text and a grid view.
		 */
		public static final String snailpay_mobile_card_layout = "snailpay_mobile_card_layout";
		public static final String snailpay_mobile_card_text_account = "snailpay_mobile_card_text_account";
		public static final String snailpay_mobile_card_text_price = "snailpay_mobile_card_text_price";
		public static final String snailpay_mobile_card_grid_view = "snailpay_mobile_card_grid_view";
		public static final String snailpay_mobile_card_input_card = "snailpay_mobile_card_input_card";
		public static final String snailpay_mobile_card_input_password = "snailpay_mobile_card_input_password";
		public static final String snailpay_mobile_card_image_captcha = "snailpay_mobile_card_image_captcha";
		public static final String snailpay_mobile_card_input_captcha = "snailpay_mobile_card_input_captcha";
		public static final String snailpay_mobile_card_button_pay = "snailpay_mobile_card_button_pay";
		
		/**
		 * Views of the mobile SMS screen; besides price, grid, captcha and pay views it holds a
		 * tab strip.
		 */
		public static final String snailpay_mobile_sms_layout = "snailpay_mobile_sms_layout";
		public static final String snailpay_mobile_sms_text_price = "snailpay_mobile_sms_text_price";
		public static final String snailpay_mobile_sms_grid_view = "snailpay_mobile_sms_grid_view";
		public static final String snailpay_mobile_sms_text_info = "snailpay_mobile_sms_text_info";
		public static final String snailpay_mobile_sms_image_captcha = "snailpay_mobile_sms_image_captcha";
		public static final String snailpay_mobile_sms_input_captcha = "snailpay_mobile_sms_input_captcha";
		public static final String snailpay_mobile_sms_button_pay = "snailpay_mobile_sms_button_pay";
		public static final String snailpay_mobile_sms_text_remark = "snailpay_mobile_sms_text_remark";
		/**
		 * Three tabs, each with a matching image name below; the tab and img suffixes 1 to 3 pair
		 * up by number.
		 */
		public static final String snailpay_mobile_sms_tab_layout = "snailpay_mobile_sms_tab_layout";
		public static final String snailpay_mobile_sms_tab1 = "snailpay_mobile_sms_tab1";
		public static final String snailpay_mobile_sms_tab2 = "snailpay_mobile_sms_tab2";
		public static final String snailpay_mobile_sms_tab3 = "snailpay_mobile_sms_tab3";
		public static final String snailpay_mobile_sms_img1 = "snailpay_mobile_sms_img1";
		public static final String snailpay_mobile_sms_img2 = "snailpay_mobile_sms_img2";
		public static final String snailpay_mobile_sms_img3 = "snailpay_mobile_sms_img3";
		
		/**
		 * Views used by ModeActivity's list: the list view and, within each row, the icon and two
		 * text fields.
		 */
		public static final String snailpay_mode_list_view = "snailpay_mode_list_view";
		public static final String snailpay_mode_image = "snailpay_mode_image";
		public static final String snailpay_mode_text = "snailpay_mode_text";
		public static final String snailpay_mode_text2 = "snailpay_mode_text2";

		/**
		 * Views on the screen shown after a payment completes.
		 */
		public static final String snailpay_payment_ok_text_message = "snailpay_payment_ok_text_message";
		public static final String snailpay_payment_ok_text_congratulations = "snailpay_payment_ok_text_congratulations";
		public static final String snailpay_payment_ok_button_ok = "snailpay_payment_ok_button_ok";
	
		/**
		 * Text fields of the order summary and its pay button.
		 */
		public static final String snailpay_order_text_order_id = "snailpay_order_text_order_id";
		public static final String snailpay_order_text_areaname = "snailpay_order_text_areaname";
		public static final String snailpay_order_text_account = "snailpay_order_text_account";
		public static final String snailpay_order_text_product_name = "snailpay_order_text_product_name";
		public static final String snailpay_order_text_money = "snailpay_order_text_money";
		public static final String snailpay_order_text_price = "snailpay_order_text_price";
		public static final String snailpay_order_button_pay = "snailpay_order_button_pay";
		
		/**
		 * The web view and its own back button, separate from the shared title bar button.
		 */
		public static final String snailpay_webview = "snailpay_webview";
		public static final String snailpay_webview_button_back = "snailpay_webview_button_back";

		/**
		 * Views of the SMS screen and its dialog; snailpay_sms_dialog_info is the only id in this
		 * group naming a dialog view.
		 */
		public static final String snailpay_sms_button_creatsms = "snailpay_sms_button_creatsms";
		public static final String snailpay_sms_text_count = "snailpay_sms_text_count";
		public static final String snailpay_sms_text_info = "snailpay_sms_text_info";
		public static final String snailpay_sms_text_smsinfo = "snailpay_sms_text_smsinfo";
		public static final String snailpay_sms_text_remark = "snailpay_sms_text_remark";
		public static final String snailpay_sms_dialog_info = "snailpay_sms_dialog_info";
	}
	/**
	 * Names of layout files; a getLayoutId lookup needs each to match a file name in res/layout
	 * exactly.
	 */
	public static final class layout {

		/**
		 * Shares its text with the id constant of the same name; Android keeps layout and id names
		 * in separate resource types, so the two do not collide.
		 */
		public static final String snailpay_title_layout = "snailpay_title_layout";
		/**
		 * Activity layouts and their row layouts (the _item names), paired by prefix.
		 */
		public static final String snailpay_one_activity = "snailpay_one_activity";
		public static final String snailpay_one_item = "snailpay_one_item";
		public static final String snailpay_snail_card_activity = "snailpay_snail_card_activity";
		public static final String snailpay_mobile_card_activity = "snailpay_mobile_card_activity";
		public static final String snailpay_mobile_sms_activity = "snailpay_mobile_sms_activity";

		/**
		 * ModeActivity inflates snailpay_mode_activity and uses snailpay_mode_item for each list
		 * row.
		 */
		public static final String snailpay_mode_activity = "snailpay_mode_activity";
		public static final String snailpay_mode_item = "snailpay_mode_item";
		
		public static final String snailpay_order_activity = "snailpay_order_activity";

		public static final String snailpay_payment_ok_activity = "snailpay_payment_ok_activity";

		public static final String snailpay_webview_activity = "snailpay_webview_activity";
		
		/**
		 * Layout of the SMS screen and of its dialog, paired with the snailpay_sms ids above.
		 */
		public static final String snailpay_sms_activity = "snailpay_sms_activity";
		public static final String snailpay_sms_dialog = "snailpay_sms_dialog";
	}

	/**
	 * Names of drawables, looked up by name in the same way as views and layouts.
	 */
	public static final class drawable {
		/**
		 * Button and number-control images; the 1 and 2 variants further down are separate
		 * drawables with the same prefix.
		 */
		public static final String snailpay_click_button = "snailpay_click_button";
		public static final String snailpay_num_minus = "snailpay_num_minus";
		public static final String snailpay_num_plus = "snailpay_num_plus";
		/**
		 * Two price backgrounds, distinguished only by suffix.
		 */
		public static final String snailpay_bg_price1 = "snailpay_bg_price1";
		public static final String snailpay_bg_price2 = "snailpay_bg_price2";
		/**
		 * Icon names; a pay state's image name is looked up as a drawable, so these names are the
		 * ones such data can refer to.
		 */
		public static final String snailpay_icon_cft = "snailpay_icon_cft";
		public static final String snailpay_icon_wx = "snailpay_icon_wx";
		public static final String snailpay_icon_dx = "snailpay_icon_dx";
		public static final String snailpay_icon_zfb = "snailpay_icon_zfb";
		public static final String snailpay_icon_xyk = "snailpay_icon_xyk";
		public static final String snailpay_icon_yl = "snailpay_icon_yl";
		public static final String snailpay_icon_kq = "snailpay_icon_kq";
		public static final String snailpay_icon_sjk = "snailpay_icon_sjk";
		public static final String snailpay_icon_wnykt = "snailpay_icon_wnykt";
		public static final String snailpay_icon_zfb2 = "snailpay_icon_zfb2";

		/**
		 * Back button images: a base name and two numbered variants.
		 */
		public static final String snailpay_back_button = "snailpay_back_button";
		public static final String snailpay_back_button1 = "snailpay_back_button1";
		public static final String snailpay_back_button2 = "snailpay_back_button2";

		/**
		 * Numbered variants of the minus and plus images; the sets ending in 1 and 2 are separate
		 * drawables.
		 */
		public static final String snailpay_num_minus1 = "snailpay_num_minus1";
		public static final String snailpay_num_plus1 = "snailpay_num_plus1";

		public static final String snailpay_num_minus2 = "snailpay_num_minus2";
		public static final String snailpay_num_plus2 = "snailpay_num_plus2";

		/**
		 * List and white backgrounds.
		 */
		public static final String snailpay_bg_list = "snailpay_bg_list";
		public static final String snailpay_bg_white = "snailpay_bg_white";

		/**
		 * Fallback icon: ModeActivity shows it when a pay state's image name resolves to drawable
		 * id 0.
		 */
		public static final String snailpay_icon_empty = "snailpay_icon_empty";

		/**
		 * Image for the completed-payment screen.
		 */
		public static final String snailpay_payment_ok = "snailpay_payment_ok";

	}
}
