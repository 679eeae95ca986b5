/*
 * Collects the extra cardholder details a card-info response asks for, then pays and polls the
 * order status the same way as PhonePayFragment. The "reference" field of the stored card-info
 * JSON is split on "|", and entry i controls fieldViews[i]: an entry containing "1" marks that
 * field as needed, which drives which views are shown, which must be non-empty, and which slots of
 * the "|"-joined transdata string get a value. Bank and sale addresses are picked through a
 * province list followed by a city list, and the ID type through its own list, each shown in one
 * non-cancelable dialog at a time.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.snail.pay.BaseFragmentActivity;
import com.snail.pay.DataCache;
import com.snail.pay.IdCardTypeConst;
import com.snail.pay.IdCardTypeConst$IdCardType;
import com.snail.pay.ProvinceConst;
import com.snail.pay.json.JsonBase;
import com.snail.pay.session.CheckOrderSession;
import com.snail.pay.session.PayOneSession;
import com.snail.pay.util.City;
import com.snail.pay.util.Province;
import com.snail.util.net.HttpSession;
import com.snail.util.net.OnHttpCallbackListener;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.util.ResUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入手机相关信息。
 */
public class PhonePayInfoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnHttpCallbackListener {

	private View backButton, sureButton;
	private TextView titleText, bankAddrText;
	private EditText cardNameEdit,// 持卡人姓名
			idNoEdit,// 身份证号
			userNameEdit,// 用户名
			ipEdit,// IP地址
			idCardAddrEdit,// 身份证上的地址
			phoneNoEdit,// 手机号码
			bankPhoneEdit;// 银行预留手机号
	private TextView saleAddrText;// 销售地址
	private LinearLayout infoLayout;
	private TextView idTypeText;
	private CheckOrderSession checkOrderSession;
	private PayOneSession payOneSession;

	/**
	 * Province list loaded once per class and shared by every instance; onItemClick indexes it
	 * with selectedIndex.
	 */
	static List<Province> provinces = new ProvinceConst().getProvinces();

	private PopupListAdapter adapter;
	static List<IdCardTypeConst$IdCardType> idCardTypes = new IdCardTypeConst().getIdcardtypelist();
	private PhonePayInfoFragment$MyDialog popupDialog;
	private View provincePopupView, cityPopupView, idTypePopupView;
	/**
	 * Package-visible: MyDialog reads screenWidth and screenHeight for sizing. selectedIndex holds
	 * the last chosen province or ID-type position, and popupType is set to 0 for the province
	 * list, 1 after a province is picked and 2 for the ID-type list.
	 */
	int selectedIndex, screenWidth, screenHeight, popupType;
	private ListView provinceList, cityList, idTypeList;

	/**
	 * Order matters: it must line up with the entries of the reference string, since index i of
	 * one is read together with index i of the other.
	 */
	private View[] fieldViews;

	/**
	 * Stays null when the reference cannot be parsed; the three methods that read it check for
	 * that.
	 */
	private String[] referenceFields;

	private int retryCount = 0;

	public PhonePayInfoFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_phone_pay_info"), container, false);
		view.requestFocus();

		titleText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_title_text"));

		backButton = view.findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		infoLayout = (LinearLayout) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_layout"));

		sureButton = view.findViewById(ResUtil.getViewId("snailpay_phone_pay_sure"));
		sureButton.setOnClickListener(this);

		titleText.setText("语音支付");

		cardNameEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_cardname"));
		idNoEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_idno"));
		bankAddrText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_bankaddr"));
		idTypeText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_idtype"));
		userNameEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_username"));
		ipEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_ip"));
		idCardAddrEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_idcardaddr"));
		phoneNoEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_phoneno"));
		saleAddrText = (TextView) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_saleaddr"));
		bankPhoneEdit = (EditText) view.findViewById(ResUtil.getViewId("snailpay_phone_pay_info_bankphoneno"));

		// Ten views, so the reference string may hold at most ten entries, one per view here.
		fieldViews = new View[] { cardNameEdit, idNoEdit, bankAddrText, idTypeText, userNameEdit, ipEdit, idCardAddrEdit, phoneNoEdit, saleAddrText, bankPhoneEdit };

		// Screen size is captured here because the popup dialogs are sized from it later.
		Display display = this.getActivity().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		bankAddrText.setOnClickListener(new BankAddrClickListener(this, inflater));
		saleAddrText.setOnClickListener(new SaleAddrClickListener(this, inflater));
		idTypeText.setOnClickListener(new IdTypeClickListener(this, inflater));

		try {
			JSONObject jsonObject = new JSONObject(DataCache.getInstance().paymentParams.reference);
			// Example: "1|0|1" gives three entries, so the cardholder name and bank address are
			// needed, the ID number is not, and the seven later views keep their layout
			// visibility; split drops trailing empties, so "1|0|" gives two entries.
			referenceFields = jsonObject.getString("reference").split("\\|");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		applyFieldVisibility();

		return view;
	}

	/**
	 * Both the province and the city views are built up front, with the caller's tag on the city
	 * list so onItemClick knows whether the choice fills the bank or the sale address; only the
	 * province view is shown now.
	 */
	final void showProvincePopup(LayoutInflater inflater, String tag) {
		provincePopupView = inflater.inflate(ResUtil.getLayoutId("snailpay_phoneinfo_popwindow"), null);

		provinceList = (ListView) provincePopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_listview"));
		provinceList.setAdapter(createAdapter());
		provinceList.setOnItemClickListener(this);

		TextView textView = (TextView) provincePopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_title"));
		textView.setText("选择省市");
		popupType = 0;

		cityPopupView = inflater.inflate(ResUtil.getLayoutId("snailpay_phoneinfo_popwindow"), null);
		cityList = (ListView) cityPopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_listview"));
		cityList.setTag(tag);
		cityList.setAdapter(createAdapter());
		cityList.setOnItemClickListener(this);

		TextView textView2 = (TextView) cityPopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_title"));
		textView2.setText("选择省市");

		showPopup(provincePopupView, 0.86f, 0.53f);
	}

	/**
	 * Builds a fresh ID-type view on every call and shows it in the shared popup dialog.
	 */
	final void showIdTypePopup(LayoutInflater inflater) {
		idTypePopupView = inflater.inflate(ResUtil.getLayoutId("snailpay_phoneinfo_popwindow"), null);

		TextView textView = (TextView) idTypePopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_title"));

		textView.setText("银行开户证件类型");

		popupType = 2;

		idTypeList = (ListView) idTypePopupView.findViewById(ResUtil.getViewId("snailpay_phone_info_popwindow_listview"));
		idTypeList.setAdapter(createAdapter());
		idTypeList.setOnItemClickListener(this);

		showPopup(idTypePopupView, 0.86f, 0.53f);
	}

	/**
	 * Each call replaces the adapter field, so after showProvincePopup it refers to the city
	 * list's adapter.
	 */
	private BaseAdapter createAdapter() {
		adapter = new PopupListAdapter(this);
		return adapter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			this.getActivity().onBackPressed();
		} else if (v.equals(sureButton)) {
			// findEmptyField returns the hint of the first empty needed field, used as the field
			// name in the "不能为空" toast; null means every checked field is filled, and the details
			// are serialised into transdata before paying.
			String msg = findEmptyField();
			if (TextUtils.isEmpty(msg)) {
				DataCache.getInstance().paymentParams.transdata = buildTransData();
				requestPay();
			} else {
				Toast.makeText(getActivity(), msg + "不能为空", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private String findEmptyField() {
		for (int i = 0; referenceFields != null && i < referenceFields.length; i++) {
			// Only needed and visible views count, so the three views hidden by
			// applyFieldVisibility are never checked even when needed.
			if (referenceFields[i].contains("1") && fieldViews[i].getVisibility() == View.VISIBLE) {
				// EditText is a TextView subclass, so it must be tested first; both branches read
				// the text the same way.
				if (fieldViews[i] instanceof EditText) {
					String text = ((EditText) fieldViews[i]).getText().toString();
					if ("".equals(text)) {
						return ((EditText) fieldViews[i]).getHint().toString();
					}
				} else if (fieldViews[i] instanceof TextView) {
					String text = ((TextView) fieldViews[i]).getText().toString();
					if ("".equals(text)) {
						return ((TextView) fieldViews[i]).getHint().toString();
					}
				}
			}
		}
		return null;
	}

	/**
	 * Needed views are shown except the IP, sale address and ID type views, which stay hidden;
	 * views not needed are hidden; when nothing was parsed the whole info block is hidden.
	 */
	private void applyFieldVisibility() {
		if (referenceFields != null && referenceFields.length > 0) {

			for (int i = 0; i < referenceFields.length; i++) {
				if (referenceFields[i].contains("1")) {
					if (fieldViews[i].equals(ipEdit) || fieldViews[i].equals(saleAddrText) || fieldViews[i].equals(idTypeText)) {
						fieldViews[i].setVisibility(View.GONE);
					} else {
						fieldViews[i].setVisibility(View.VISIBLE);
					}
				} else {
					fieldViews[i].setVisibility(View.GONE);
				}
			}

		} else {// 如果没有相关字段传输的需求,隐藏掉相关信息录入界面
			infoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Writes one slot per reference entry, each followed by "|", leaving slots empty for entries
	 * not needed: with "1|0|1", name "A" and bank address "P,C" the result is "A||P,C|".
	 */
	private String buildTransData() {

		StringBuffer sb = new StringBuffer();

		for (int i = 0; referenceFields != null && i < referenceFields.length; i++) {
			if (referenceFields[i].contains("1")) {
				// The three hidden views get fixed values here instead of their on-screen text, so
				// their slots are filled although the user never sees them.
				if (fieldViews[i].equals(ipEdit)) {
					sb.append("127.0.0.1");
				} else if (fieldViews[i].equals(saleAddrText)) {
					sb.append("示例省示例市示范路100");
				} else if (fieldViews[i].equals(idTypeText)) {
					sb.append("01");
				} else {
					if (fieldViews[i] instanceof EditText) {
						sb.append(((EditText) fieldViews[i]).getText().toString());
					} else if (fieldViews[i] instanceof TextView) {
						sb.append(((TextView) fieldViews[i]).getText().toString());
					}
				}
			}
			sb.append("|");
		}

		return sb.toString();
	}

	@Override
	public void onHttpCallback(HttpSession... sessions) {
		for (HttpSession session : sessions) {
			if (session.equals(payOneSession)) {
				JsonBase resp = new JsonBase((String) payOneSession.getResponseData());
				if (resp.getCode().equals("1")) {
					DataCache.getInstance().paymentParams.orderResponse = (String) payOneSession.getResponseData();
					checkOrder();
				} else {
					((BaseFragmentActivity) getActivity()).getHttpApp().dialogDismiss();
					Toast.makeText(getActivity(), resp.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else if (session.equals(checkOrderSession)) {
				try {
					JSONObject jsonObject = new JSONObject((String) checkOrderSession.getResponseData());
					String payState = jsonObject.optString("payState");
					String imprestState = jsonObject.optString("imprestState");
					HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
					if ("1".equals(payState) && "1".equals(imprestState)) {
						app.dialogDismiss();
						((BaseFragmentActivity) getActivity()).startFragment(new PaymentOkFragment());
					} else {
						// Same counter trace: the first check runs at 1 and retries after 2000 ms
						// through OrderCheckRetryTask; a pending answer at 2 or more ends on the
						// failure page.
						if (retryCount > 1) {
							app.dialogDismiss();
							((BaseFragmentActivity) getActivity()).startFragment(new PaymentFaildFragment());
						} else {
							new Handler().postDelayed(new OrderCheckRetryTask(this), 2000);
						}
					}
				} catch (JSONException e) {
					// A malformed status response is only logged here.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Adds one to the counter, reads imprestOrder.orderNo from the stored pay response and sends a
	 * new status request; a missing order number is only logged and the initial value is sent.
	 */
	final void checkOrder() {
		retryCount = retryCount + 1;
		HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
		app.setOnHttpCallbackListener(this);
		DataCache cache = DataCache.getInstance();

		String orderNo = "";
		try {
			JSONObject json = new JSONObject(cache.paymentParams.orderResponse);
			JSONObject imprestOrder = json.getJSONObject("imprestOrder");
			orderNo = imprestOrder.getString("orderNo");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		checkOrderSession = new CheckOrderSession(orderNo);

		app.request(checkOrderSession);

	}

	private void requestPay() {
		// Reset so each payment attempt gets its own retries; progress dismissal is then switched
		// off and the callback's closing branches dismiss the dialog.
		retryCount = 0;
		HttpApp app = ((BaseFragmentActivity) getActivity()).getHttpApp();
		app.setOnHttpCallbackListener(this);
		payOneSession = new PayOneSession(304);
		app.setProgressDismiss(false);
		app.request(payOneSession);
	}

	/**
	 * Any open popup is closed first, so moving from provinces to cities replaces the dialog; the
	 * dialog ignores the back key and outside touches, so only a list choice closes it.
	 */
	private void showPopup(View contentView, float w_ratio, float h_ratio) {
		if (popupDialog != null) {
			popupDialog.dismiss();
		}
		popupDialog = new PhonePayInfoFragment$MyDialog(this, getActivity(), contentView, w_ratio, h_ratio);
		popupDialog.setCanceledOnTouchOutside(false);
		popupDialog.setCancelable(false);
		popupDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A province pick stores its position and swaps in the city dialog; the city pick then
		// uses that position to build "province,city".
		if (parent.equals(provinceList)) {
			this.selectedIndex = position;
			popupType = 1;
			showPopup(cityPopupView, 0.86f, 0.53f);
		} else if (parent.equals(cityList)) {
			// The tag must equal "bankAddr" or "saleaddr" exactly, with that casing, or no text is
			// set and only the dialog closes.
			if ("bankAddr".equals(cityList.getTag())) {
				// Example: province "P" with city "C" at the picked position gives "P,C".
				bankAddrText.setText(provinces.get(selectedIndex).getName() + "," + ((City) provinces.get(selectedIndex).getCities().get(position)).getName());
			} else if ("saleaddr".equals(cityList.getTag())) {
				saleAddrText.setText(provinces.get(selectedIndex).getName() + "," + ((City) provinces.get(selectedIndex).getCities().get(position)).getName());
			}
			popupDialog.dismiss();
		} else if (parent.equals(idTypeList)) {
			this.selectedIndex = position;
			idTypeText.setText(idCardTypes.get(selectedIndex).getName());
			// The ID-type name is shown while its id is kept as the view's tag.
			idTypeText.setTag(idCardTypes.get(selectedIndex).getId());
			popupDialog.dismiss();
		}
	}

}
