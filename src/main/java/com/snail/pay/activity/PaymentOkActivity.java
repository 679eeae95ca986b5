/*
 * Shows the result of a finished payment using values from the shared DataCache, and either of its
 * buttons returns OK to the caller.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.android.util.ResUtil;
import com.snail.pay.DataCache;

/**
 * 充值成功
 * 
 */
public class PaymentOkActivity extends Activity implements View.OnClickListener {

	private TextView textTitle;
	private View buttonBack;
	private TextView textMessage;
	private View buttonOk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_payment_ok_activity"));

		initViewIds();

		textTitle.setText("充值结果");
		buttonBack.setOnClickListener(this);
		buttonOk.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		DataCache cache = DataCache.getInstance();
		// With platformId 100 the message shows the stored card number; otherwise it shows the
		// total bought, e.g. a card of money 10 and amount 3 give 30 followed by the currency
		// name.
		if (cache.platformId == 100) {
			textMessage.setText("已经成功充值\n卡号: " + cache.cardNo);
		} else {
			int money = cache.card.getMoney() * cache.amount;
			textMessage.setText("已经成功充值" + money + cache.card.getCurrencyName());
		}
	}

	private void initViewIds() {
		textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		textMessage = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_payment_ok_text_message"));
		buttonOk = findViewById(ResUtil.getViewId(this, "snailpay_payment_ok_button_ok"));
	}

	@Override
	public void onClick(View v) {
		// Both buttons return OK, so the paying screen that started this one closes as well.
		if (v.equals(buttonBack)) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (v.equals(buttonOk)) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
