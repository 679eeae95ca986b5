/*
 * Lets the user top up by sending a carrier SMS. onCreate splits the "message" extra into a body
 * and a destination number, then shows the amount, price and a carrier warning built from
 * DataCache and the "tagText" extra. Tapping send splits the body into parts and sends each part
 * with one broadcast PendingIntent. SMSReceiver, registered in onResume and unregistered in
 * onDestroy, handles that broadcast. On success it shows a dialog whose tap or dismissal sets
 * result -1 and finishes; on the listed errors it alerts and sets result 0, and the back button
 * also sets 0.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.util.AlertUtil;
import com.android.util.ResUtil;
import com.android.util.SnailPayUtil;
import com.snail.pay.DataCache;
import com.snail.pay.json.JsonCards;

import java.util.List;

public class SmsActivity extends Activity implements View.OnClickListener,DialogInterface.OnDismissListener{
	
	// 标题头相关的类
	private TextView textTitle;
	private View buttonBack;
	// 短信信息相关的控件
	private TextView textCount;
	private TextView textSmsInfo;
	private TextView textInfo;
	private TextView textRemark;
	private Button buttonCreatSms;
	// 短信信息
	private String sms;
	private String number;
	// 自定义监听类
	private SMSReceiver sendReceiver;
	// 发送信息的Action
	private static final String ACTION_SMS_SEND = "lab.sodino.sms.send";
	// 发送后弹出的对话框
	private ProgressDialog progressDialog;
	/**
	 * Created anew on each successful send; onClick dismisses it when its view is tapped.
	 */
	private AlertDialog builder;
	private View myAlertView;
	/**
	 * This activity, used inside SMSReceiver as the click and dismiss listener, the inflater
	 * context and the target of setResult.
	 */
	private SmsActivity smsActivity=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_sms_activity"));
		initViewIds();
		// Must run before the textSmsInfo line, which prints sms and number; a field left null by
		// a failed split appears there as the text "null".
		setSmsInfo();
		textTitle.setText(DataCache.getInstance().platformName);
		// 设置点击事件
		buttonBack.setOnClickListener(this);
		buttonCreatSms.setOnClickListener(this);
		DataCache dataCache = DataCache.getInstance();
		JsonCards.Card card = dataCache.card;
		// Multiplication binds before the string concatenation, so money 10 and amount 3 show
		// "充值数量 : 30" plus the currency name and the price.
		textCount.setText("充值数量 : " + card.getMoney()*dataCache.amount + card.getCurrencyName() + 
				" ( " + card.getPrice() + "元 )");
		textSmsInfo.setText("收信号码 : " + number + "\n\n发送内容：" + sms);
		textInfo.setText(Html.fromHtml("<span color=\"#949494\">请确定您的本机号码运营商为"+getIntent().getExtras()
				.getString("tagText")+"，如果是非"+getIntent().getExtras().getString("tagText")+"的号码会导致<font color=\"#ff363f\">充值失败！</font></span>"));
		textRemark.setText("1.发送短信运营商需收取0.1元/条短信费。\n" + 
				"2.短信发送完成之后请耐心等待，不要重复发送短信。");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The null check stops a second registration across repeated resumes; onDestroy
		// unregisters the receiver and resets it to null.
		if (sendReceiver == null) {
			sendReceiver = new SMSReceiver();
			// 定义并注册发送信息的INtent
			IntentFilter sendFilter = new IntentFilter(ACTION_SMS_SEND);
			registerReceiver(sendReceiver, sendFilter);
		}
	}
	
	@Override
	protected void onDestroy() {
		if (sendReceiver != null) {
			unregisterReceiver(sendReceiver);
			sendReceiver = null;
		}
		super.onDestroy();
	}
	
	private void initViewIds(){
		textTitle = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		
		textCount = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_sms_text_count"));
		textSmsInfo = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_sms_text_smsinfo"));
		textInfo = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_sms_text_info"));
		textRemark = (TextView)findViewById(ResUtil.getViewId(this, "snailpay_sms_text_remark"));
		buttonCreatSms = (Button)findViewById(ResUtil.getViewId(this, "snailpay_sms_button_creatsms"));
	}
	
	private void setSmsInfo(){
		try {
			// 传进来的是一个串,用","号将sms和number分隔开的一个串
			String[] s = getIntent().getExtras().getString("message").split(",");
			// The expected form is "body,number" and any text after a second comma is ignored;
			// with no comma s[1] throws and is caught, leaving sms set and number null.
			sms = s[0];
			number = s[1];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	private void setButtonClick() {
		// 判断读取到的短信运营商和点击的运营商是否相同，如果不同就提示并不可以发送短信 
		if (!getIntent().getExtras().getString("tag").equals(SnailPayUtil.getProviderName(this))){
			buttonCreatSms.setEnabled(false) ;
			buttonCreatSms.setBackgroundColor(0xffa9adb8) ;
			buttonCreatSms.setText("当前设备无法发送短信") ;
			buttonCreatSms.setTextColor(0xffffffff) ;
		} 
	}

	@Override
	public void onClick(View v) {
		if(v.equals(buttonBack)){
			// 点击返回值为0
			setResult(0);
			finish();
		}else if(v.equals(buttonCreatSms)){
			// Stays up until SMSReceiver gets the send broadcast and dismisses it.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在发送，请稍后。");
			progressDialog.show();
			// 调用发送短信的方法发送短信
			SmsManager smsManager = SmsManager.getDefault();
			// divideMessage breaks a long body into parts; every part reuses the same
			// PendingIntent, so a multi-part body can fire the receiver once per part.
			List<String> texts = smsManager.divideMessage(sms);
			Intent itSend = new Intent(ACTION_SMS_SEND);
			PendingIntent mSendPI = PendingIntent.getBroadcast(this, 0, itSend, 0);
			for(String text : texts){
				smsManager.sendTextMessage(number, null, text, mSendPI, null);
			}
			
			// Stays disabled until the receiver handles the send result.
			buttonCreatSms.setEnabled(false);
		}else if(v.equals(myAlertView)){
			// Tapping the dialog view closes it and reports -1, the same result as onDismiss.
			builder.dismiss();
			setResult(-1);
			finish();
		}
		
	}
	
	// 对话框消失的时候,告诉上次的activity 结果是 -1
	@Override
	public void onDismiss(DialogInterface arg0) {
		// Registered on the success dialog, so closing it by a touch outside also returns -1 to
		// the caller.
		setResult(-1);
		finish();
	}
	
	// 负责监听发送信息成功是否的广播
	public class SMSReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// The status the SMS system attached to this send, e.g. Activity.RESULT_OK or one of
			// the SmsManager error codes.
			int resultCode = getResultCode();
			
			if(action.equals(ACTION_SMS_SEND)){
				// progressDialog was set in onClick before any send; the button is re-enabled
				// first so the user can retry after an error or an unlisted code, and the success
				// branch disables it again.
				progressDialog.dismiss();
				buttonCreatSms.setEnabled(true);
				switch (resultCode) {
				case Activity.RESULT_OK:
					// 发送信息成功后弹出提示对话框
					buttonCreatSms.setEnabled(false);
					buttonCreatSms.setBackgroundColor(0xffa9adb8);
					buttonCreatSms.setTextColor(0xffffffff);
					
					builder = new AlertDialog.Builder(context).create();  
					LayoutInflater factory = LayoutInflater.from(smsActivity);
					myAlertView = factory.inflate(ResUtil.getLayoutId(smsActivity, "snailpay_sms_dialog"), null);
					myAlertView.setOnClickListener(smsActivity);
					myAlertView.setBackgroundColor(0x00000000);
					TextView infotext = (TextView)myAlertView.findViewById(ResUtil.getViewId(smsActivity, "snailpay_sms_dialog_info"));
					infotext.setText(Html.fromHtml("<span color=\"#000000\">充值短信<font color=\"#ff363f\">已发送，</font>请关注您的手机短信，收到充值成功提示短信后请查看<font color=\"#ff363f\">您的账户余额</font></span>"));
					
			        // A touch outside dismisses the dialog, which triggers onDismiss in this
			        // activity.
			        builder.setCanceledOnTouchOutside(true);
			        builder.setOnDismissListener(smsActivity);
			        builder.setView(myAlertView,0,0,0,0);
			        builder.show();
					break;
				// Each of the four listed errors alerts and sets result 0 but does not finish, so
				// the screen stays open with the button enabled for another try.
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					AlertUtil.show(context, "短信发送失败，请重试。");
					smsActivity.setResult(0);
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					AlertUtil.show(context, "短信发送失败，请重试。");
					smsActivity.setResult(0);
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					AlertUtil.show(context, "短信发送失败，请重试。");
					smsActivity.setResult(0);
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					AlertUtil.show(context, "短信发送失败，请重试。");
					smsActivity.setResult(0);
					break;
					
				// Any other code only leaves the button re-enabled and the result unchanged.
				default:
					break;
				}
			}
		}
		
	}
}
