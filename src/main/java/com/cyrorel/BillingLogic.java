/*
 * Drives billing actions for the current account. It sends an advertising-ID report once per
 * qualifying account, and starts activation and order requests whose results go to separate
 * listener objects. It shows, hides and destroys one floating view kept in a static field, and
 * sends a payment to a store page or a third-party wallet SDK chosen by a numeric platform id.
 * createOrderAbroad and paymentAbroad use the same ids (100–104, 200–205). The payment helpers
 * read the order, price and currency from DataCache importParams and the aid of the current
 * account, so those must be filled before paymentAbroad runs.
 */
package com.cyrorel;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.mol.payment.MOLPayment;
import com.cyrorel.amazon.AmazonIapPage;
import com.cyrorel.data.Account;
import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.data.ImportParams;
import com.cyrorel.net.BillingAbroadHttpSession;
import com.cyrorel.net.HttpApp;
import com.cyrorel.os.MyEngine;
import com.cyrorel.page.view.FloatData;
import com.cyrorel.page.view.FloatView;
import com.cyrorel.payment.GooglePlayPage;
import com.cyrorel.payment.MyCardPage;
import com.cyrorel.payment.NaverStorePage;
import com.cyrorel.payment.OneStorePage;
import com.cyrorel.session.ActiveQuerySession;
import com.cyrorel.session.CreateImprestOrderSession;
import com.cyrorel.session.CreateOrderSession;
import com.cyrorel.session.abroad.NewE2pOrderSession;
import com.cyrorel.session.abroad.payment.AmazonOrderSession;
import com.cyrorel.session.abroad.payment.GoodGameOrderSession;
import com.cyrorel.session.abroad.payment.GooglePlayOrderSession;
import com.cyrorel.session.abroad.payment.MolOrderPinSession;
import com.cyrorel.session.abroad.payment.MolOrderSession;
import com.cyrorel.session.abroad.payment.MyCardOrderSession;
import com.cyrorel.session.abroad.payment.NaverOrderSession;
import com.cyrorel.session.abroad.payment.OneStoreOrderSession;
import com.cyrorel.util.BillingConfiguration;
import com.cyrorel.util.GoogleAdId;
import com.cyrorel.util.ResUtil;
import com.cyrorel.yandex.YandexOrderSession;
import com.cyrorel.yandex.YanexWebViewPage;
import com.tdp.GGWallet.GGWallet;
import com.tdp.session.GGPaymentSession;

import java.math.BigDecimal;

import org.json.JSONArray;

public class BillingLogic {
	private static final String TAG = "@CyroRel."
			+ BillingLogic.class.getSimpleName();
	/**
	 * Static, so every BillingLogic instance shows and hides the same view; it stays null until
	 * showFloatView creates it and again after destoryFloatView.
	 */
	private static FloatView floatView;
	private Context context;
	/**
	 * Package-private and built from the same context in the constructor; it supplies the
	 * float-hide flag and the stored ad list.
	 */
	BillingConfiguration configuration;

	public BillingLogic(Context context) {
		this.context = context;
		configuration = new BillingConfiguration(context);
	}

	final Context getContext() {
		return this.context;
	}

	/**
	 * 广告
	 */
	public void sendAd() {
		// Only the facebook, google, amazon and vk account types qualify; a null account or any
		// other type sends nothing.
		final Account account = AccountManager.getCurrentAccount();
		if (account != null
				&& (account.getType().equals("type.facebook")
						|| account.getType().equals("type.google")
						|| account.getType().equals("type.amazon") || account
						.getType().equals("type.vk"))) {

			JSONArray jsonArray = new JSONArray();
			boolean bSend = true;
			try {
				// The configuration holds a JSON array of aids already reported; finding the
				// current aid in it suppresses the send, so each aid is reported once.
				jsonArray = new JSONArray(configuration.getSendAd());
				for (int i = 0; i < jsonArray.length(); i++) {
					if (account.getAid().equals((String) jsonArray.get(i))) {
						bSend = false;
						break;
					}
				}
			} catch (Exception e) {
				// Any parse or cast failure defaults to sending. If the constructor itself throws,
				// the listener gets the empty array made above.
				bSend = true;
			}

			if (bSend) {
				// GoogleAdId gets the array and account through SendAdListener, which handles the
				// result of the ID lookup.
				new GoogleAdId(getContext(), new SendAdListener(this, jsonArray, account));
			}
		}
	}

	/**
	 * 激活
	 */
	public void loginActive() {
		// Each request gets its own HttpApp, so the listener set here receives only this request's
		// result.
		HttpApp httpApp = new HttpApp(getContext());
		ActiveQuerySession request = new ActiveQuerySession();
		httpApp.setOnHttpResultListener(new LoginActiveListener(this));
		httpApp.request(request);
	}

	/**
	 * 显示浮标
	 */
	public void showFloatView() {
		// The configuration flag wins: when set, an existing view is hidden instead of shown, and
		// no view is created.
		if (configuration.getFloatHide()) {
			if (floatView != null) {
				floatView.setVisibility(View.GONE);
			}
		} else {
			if (floatView == null) {
				// The view is built on the engine's activity, not on this object's context, and
				// only once; later calls just change its visibility.
				floatView = new FloatView(MyEngine.getEngine().getActivity());
				floatView.setFloatData(new FloatData(MyEngine.getEngine()
						.getActivity()));
			}
			floatView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏浮标
	 */
	public void dismissFloatView() {
		if (floatView != null) {
			floatView.setVisibility(View.GONE);
		}
	}

	/**
	 * 销毁浮标
	 */
	public void destoryFloatView() {
		if (floatView != null) {
			// Nulling the field after destroy lets the next showFloatView build a fresh view.
			floatView.destory();
			floatView = null;
		}
	}

	/**
	 * 生成订单号
	 */
	public void createThirdOrderNo(String pid, String filter, String ext) {
		HttpApp httpApp = new HttpApp(getContext());
		// pid, filter and ext go straight into the session; ThirdOrderListener handles the reply.
		CreateImprestOrderSession request = new CreateImprestOrderSession(pid,
				filter, ext);
		httpApp.setOnHttpResultListener(new ThirdOrderListener(this));
		httpApp.request(request);
	}

	/**
	 * 生成订单号
	 */
	public void createOrderNo() {
		HttpApp httpApp = new HttpApp(getContext());
		CreateOrderSession request = new CreateOrderSession();
		httpApp.setOnHttpResultListener(new OrderListener(this));
		httpApp.request(request);
	}

	/**
	 * 生成订单号 海外用 海外不走CreateOrderSession接口
	 */
	public void createOrderAbroad(int id) {

		HttpApp httpApp = new HttpApp(getContext());
		BillingAbroadHttpSession request = null;
		// Ids 200 and 202 both build MolOrderSession, while 201 uses the PIN session. Any id not
		// listed leaves request null, so no request is sent, although the listener is still
		// attached.
		if (id == 100) {
			request = new GooglePlayOrderSession();
		} else if (id == 101) {
			request = new AmazonOrderSession();
		} else if (id == 102) {
			request = new YandexOrderSession();
		} else if (id == 103) {
			request = new NaverOrderSession();
		} else if (id == 104) {
			request = new OneStoreOrderSession();
		}

		else if (id == 200) {
			request = new MolOrderSession();
		} else if (id == 201) {
			request = new MolOrderPinSession();
		} else if (id == 202) {
			request = new MolOrderSession();
		}

		else if (id == 203) {
			request = new GoodGameOrderSession();
		} else if (id == 204) {
			request = new MyCardOrderSession();
		} else if (id == 205) {
			request = new NewE2pOrderSession();
		}
		httpApp.setOnHttpResultListener(new AbroadOrderListener(this));
		if (request != null) {
			httpApp.request(request);
		}
	}

	/**
	 * 支付
	 */
	public void paymentAbroad() {
		// Reads the id from DataCache, not from a parameter, so it must already be set there. For
		// example, 200 calls payWithMolWallet and 204 opens MyCardPage.
		int platfromId = DataCache.getInstance().paymentParams.platformId;
		if (platfromId == 100) {// 谷歌钱包支付
			BillingActivity.startPage(GooglePlayPage.class);
		} else if (platfromId == 101) {// 亚马逊钱包支付
			BillingActivity.startPage(AmazonIapPage.class);
		} else if (platfromId == 102) {
			// The Yandex page gets its title and an OAuth authorize URL with response_type=token
			// through the bundle.
			Bundle bundle = new Bundle();
			bundle.putString("title", "Yandex");
			bundle.putString(
					"url",
					"https://oauth.yandex.com/authorize?response_type=token&client_id=YOUR_YANDEX_CLIENT_ID");
			BillingActivity.startPage(YanexWebViewPage.class, bundle);
		} else if (platfromId == 103) {
			BillingActivity.startPage(NaverStorePage.class);
		} else if (platfromId == 104) {
			BillingActivity.startPage(OneStorePage.class);
		}

		else if (platfromId == 200) {

			payWithMolWallet();

		} else if (platfromId == 201) {

		} else if (platfromId == 202) {

			payWithMolCarrierBilling();

		} else if (platfromId == 203) {

			payWithGoodGamesCoin();

		} else if (platfromId == 204) {
			BillingActivity.startPage(MyCardPage.class);
		}
	}

	private void payWithMolWallet() {
		MOLPayment molPayment;
		try {

			// Test mode follows the sandbox flag in DataCache, and it is set before the MOLPayment
			// instance is built.
			MOLPayment.setTestMode(DataCache.getInstance().isSandbox);

			String mApp = ResUtil.getString("mol_wallet_app_code");
			String mSecret = ResUtil.getString("mol_wallet_secret_key");

			Log.d(TAG, "mol_wallet_app_code=" + mApp);
			molPayment = new MOLPayment(getContext(), mSecret, mApp);

			Bundle payData = new Bundle();
			payData.putString("referenceId",
					DataCache.getInstance().importParams.order);
			// The price string is converted to minor units: "4.99" becomes 499. longValue
			// truncates, so "1.005" gives 100.5 and then 100.
			payData.putLong("amount", new BigDecimal(
					DataCache.getInstance().importParams.productPrice)
					.multiply(new BigDecimal(100)).longValue());
			payData.putString("currencyCode",
					DataCache.getInstance().importParams.productCurrency);
			payData.putString("customerId",
					AccountManager.getCurrentAccount().getAid());
			// An exception from any step, such as a bad price string or no current account, is
			// only printed, and no payment starts.
			molPayment.walletPay(getContext(), payData,
					new MolWalletListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the same payload as payWithMolWallet, but reads the e2p app code and key and calls
	 * carrierBilling with MolCarrierBillingListener.
	 */
	private void payWithMolCarrierBilling() {
		MOLPayment molPayment;
		try {
			MOLPayment.setTestMode(DataCache.getInstance().isSandbox);

			String mApp = ResUtil.getString("mol_e2p_app_code");
			String mSecret = ResUtil.getString("mol_e2p_secret_key");

			Log.d(TAG, "mol_wallet_app_code=" + mApp);
			molPayment = new MOLPayment(getContext(), mSecret, mApp);

			Bundle payData = new Bundle();
			payData.putString("referenceId",
					DataCache.getInstance().importParams.order);
			payData.putLong("amount", new BigDecimal(
					DataCache.getInstance().importParams.productPrice)
					.multiply(new BigDecimal(100)).longValue());
			payData.putString("currencyCode",
					DataCache.getInstance().importParams.productCurrency);
			payData.putString("customerId",
					AccountManager.getCurrentAccount().getAid());
			molPayment.carrierBilling(getContext(), payData,
					new MolCarrierBillingListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void payWithGoodGamesCoin() {
		try {
			String gg_wallet_app_id = ResUtil.getString("gg_wallet_app_id");
			String gg_wallet_secret_key = ResUtil.getString("gg_wallet_secret_key");

			Log.d(TAG, "gg_wallet_app_id=" + gg_wallet_app_id);
			// The session is built only for its side effects with the app id and key; the instance
			// itself is not kept.
			new GGPaymentSession(gg_wallet_app_id, gg_wallet_secret_key);

			GGWallet goodGamesCoin = new GGWallet(getContext());
			goodGamesCoin.setCallBackGoodGamesCoin(new GoodGamesCoinListener(this));

			ImportParams importParams = DataCache.getInstance().importParams;
			String product_name = importParams.productName;
			// Unlike the MOL paths, the amount is productPoint taken as a double, with no ×100
			// scaling.
			double total_amount = new BigDecimal(importParams.productPoint)
					.doubleValue();
			String order = importParams.order;
			// The current account's aid is passed as the customer, and the order number from
			// importParams serves as the reference.
			goodGamesCoin.payByGoodGamesCoin(product_name, total_amount,
					AccountManager.getCurrentAccount().getAid(), order, null);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
