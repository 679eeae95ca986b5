/*
 * Shows an order summary on a dialog page: it finds its views by resource name and fills four
 * lines, each a localized label followed by a value. The product name and price come from
 * DataCache.importParams, the platform name from DataCache.paymentParams, and the account from
 * AccountManager's current account. The close button, the pay button and the back key all end the
 * hosting activity. A configuration change rebuilds the content view and runs onCreate again, so
 * the views are looked up and filled anew.
 */
package com.cyrorel.page;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.util.ResUtil;

import java.math.BigDecimal;

public class PaymentOrderPage extends AbstractDialogPage implements View.OnClickListener {
	
	private View closeButton;
	private TextView productText;
	private TextView accountText;
	private TextView stateText;
	private TextView priceText;
	private View payButton;
	private Bundle savedBundle;
	
	
	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_payment_order_activity");
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);
		
		productText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_order_text_product"));
		accountText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_order_text_account"));
		stateText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_order_text_state"));
		priceText = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_order_text_price"));
		payButton = (TextView) findViewById(ResUtil.getViewId("cyrorel_payment_order_button"));
		
		payButton.setOnClickListener(this);
		
		// String.valueOf keeps a null label from failing in the StringBuilder constructor; it is
		// appended as the text "null" instead.
		StringBuilder builder = new StringBuilder(String.valueOf(ResUtil.getString("cyrorel_payment_order_product")));
		builder.append(DataCache.getInstance().importParams.productName);
		productText.setText(builder.toString());
		builder = new StringBuilder(String.valueOf(ResUtil.getString("cyrorel_payment_order_account")));
		builder.append(AccountManager.getCurrentAccount().getAccount());
		accountText.setText(builder.toString());
		builder = new StringBuilder(String.valueOf(ResUtil.getString("cyrorel_payment_order_state")));
		builder.append(DataCache.getInstance().paymentParams.platformName);
		stateText.setText(builder.toString());
		builder = new StringBuilder(String.valueOf(ResUtil.getString("cyrorel_payment_order_price")));
		// The price goes through BigDecimal before it is appended, so its text comes from
		// BigDecimal.toString rather than from the raw value.
		builder.append(new BigDecimal(DataCache.getInstance().importParams.productPrice));
		priceText.setText(builder.toString());
	}
	
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Setting a fresh content view leaves the old view fields pointing at detached views, so
		// onCreate has to run after it to find and fill the new ones.
		getActivity().setContentView(onCreateView(), getLayoutParams());
		onCreate(savedBundle);
	}
	
	
	@Override
	public void onBackPressed() {
		getActivity().finish();
	}
	
	
	@Override
	public void onClick(View v) {
		// Both buttons do the same thing, and a click on any other view is ignored.
		if (v.equals(closeButton)) {
			getActivity().finish();
		} else if (v.equals(payButton)) {
			getActivity().finish();
		}
	}

}
