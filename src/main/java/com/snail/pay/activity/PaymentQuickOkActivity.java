/*
 * Shows the outcome screen after a quick payment. onCreate reads the "orderId" and "payResult"
 * extras. It toasts the order number with a result label, and for codes 0 and 2 it also closes the
 * screen. onResume fills the message text from the shared DataCache singleton. Any button click
 * closes this screen and also ends OrderActivity.instance with result -1.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.android.util.ResUtil;
import com.snail.pay.DataCache;

public class PaymentQuickOkActivity extends Activity implements View.OnClickListener{

	
	// 显示的文本
	private TextView textTitle;
	private TextView textMessage;
	private View buttonBack;
	private View buttonOk;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置内容
		setContentView(ResUtil.getLayoutId(this, "snailpay_payment_ok_activity"));
		initViewIds();
		textTitle.setText("充值结果");
		buttonBack.setOnClickListener(this);
		buttonOk.setOnClickListener(this);
		//获得传过来的数据　订单号 支付结果
		String orderId = getIntent().getStringExtra("orderId");
		String payResult = getIntent().getStringExtra("payResult");
		// Both extras must be non-empty, or no toast appears and the screen stays open; a
		// non-numeric payResult makes parseInt throw NumberFormatException.
		if(!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(payResult)){
			int payResultCode = Integer.parseInt(payResult);
			String payResultStr = "";
			// finish() only schedules closing, so the toast below still shows for codes 0 and 2;
			// any other code leaves the label empty, e.g. "5" shows "支付结果：" with nothing after it.
			switch (payResultCode) {
			case 0:
				payResultStr = "交易取消";
				finish();
				break;
			case 1:
				payResultStr = "支付成功";
				break;
			case 2:
				payResultStr = "支付失败";
				finish();
				break;
			default:
				break;
			}
			Toast.makeText(PaymentQuickOkActivity.this, "订单号："+orderId+"，支付结果："+payResultStr, Toast.LENGTH_SHORT).show();
			
		}
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		DataCache dataCache = DataCache.getInstance();
		// Runs on every resume, so it reflects the cache's current values; for other platforms,
		// money 10 and amount 3 give "已经成功充值30" followed by the currency name.
		if(dataCache.platformId==100){
			textMessage.setText("已经成功充值\n卡号: "+dataCache.cardNo);
		}else {
			int number=dataCache.card.getMoney()*dataCache.amount;
			textMessage.setText("已经成功充值"+number+dataCache.card.getCurrencyName());
		}
	}
	
	
	private void initViewIds(){
		textTitle = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		
		textMessage = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_payment_ok_text_message"));
		buttonOk = findViewById(ResUtil.getViewId(this, "snailpay_payment_ok_button_ok"));
	}
	
	@Override
	public void onClick(View v) {
		// Both branches only close this screen; the OrderActivity calls after the if run for any
		// clicked view and need OrderActivity.instance to be non-null.
		if(v.equals(buttonBack)){
			
			finish();
		}else if(v.equals(buttonOk)){
			//点击确定的时候自己finish一下．然后通知上一个activity finish
			finish();
		}
		// 通知 OrderActivity 返回结果 -1 并结束
		OrderActivity.instance.setResult(-1);
		OrderActivity.instance.finish();
		
		
		
	}
	
}
