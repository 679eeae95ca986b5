/*
 * Lets the player pick recipients, send them a recommendation SMS, and report the numbers sent to
 * the server. onCreate fills in the message, registers the sent and delivered receivers, and
 * requests the friends already recommended. When that result arrives, the page reads phone and SIM
 * contacts, marks the ones already recommended, and publishes both lists through
 * RecommendFirendsData for the selection and already pages. Send sends one SMS per entry in
 * selectData. Each successful result is written to the SMS provider. Once the count of successes
 * reaches the selection size, the joined numbers are reported, and that report's result triggers a
 * new fetch of the friend list.
 */
package com.cyrorel.page;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrorel.data.DataCache;
import com.cyrorel.data.RecommendFirendsData;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpResult;
import com.cyrorel.net.HttpSession;
import com.cyrorel.net.OnHttpResultListener;
import com.cyrorel.session.RecommendFriendsGetPhoneSession;
import com.cyrorel.session.RecommendFriendsSendPhoneSession;
import com.cyrorel.session.data.ReceiveData;
import com.cyrorel.util.BillingStringUtil;
import com.cyrorel.util.ResUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecommendFirendsSendPage extends AbstractDialogPage implements View.OnClickListener,OnHttpResultListener{
	private View backButton;
	private View closeButton;
	private View selectButton;
	private View alreadyButton;
	private TextView receiverText;
	private TextView messageInput;
	View sendButton;
	
	/**
	 * Phone-book numbers with blanks removed. SimQuery uses it to skip SIM entries that are
	 * already present. It is only ever appended to, so it keeps growing across refreshes.
	 */
	private List<String> contactPhones = new ArrayList<String>();
	private List<ReceiveData> contacts;
	private List<ReceiveData> gameFriends;
	String targetPhone;
	String smsContent;
	RecommendFriendsSendPhoneSession sendPhoneSession;
	RecommendFriendsGetPhoneSession getPhoneSession;

	
	/**
	 * The random suffix gives each page instance its own action strings, so these receivers match
	 * only broadcasts built by this instance.
	 */
	private String sentAction = "SENT_SMS_ACTION." + UUID.randomUUID().toString();
	private String deliveredAction = "DELIVERED_SMS_ACTION." + UUID.randomUUID().toString();
	/**
	 * Built as ",p1,p2"; the leading comma is cut off before reporting.
	 */
	private String sentPhones = "";
	/**
	 * Counts successful sent results. It is not reset, so the report fires only when the running
	 * total equals the selection size.
	 */
	int sentCount = 0;
	/**
	 * Incremented on each send so that each recipient gets a distinct sent PendingIntent.
	 */
	private int sentRequestCode = 0;

	@Override
	public int createLayoutId() {
		return ResUtil.getLayoutId("cyrorel_recommend_friends_send_activity");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RecommendFirendsData.myPhoneReceive.clear();
		contacts = new ArrayList<ReceiveData>();
		gameFriends = new ArrayList<ReceiveData>();
		backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
		backButton.setOnClickListener(this);

		closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
		closeButton.setOnClickListener(this);
		
		selectButton = findViewById(ResUtil.getViewId("cyrorel_recommend_friends_button_select"));
		alreadyButton = findViewById(ResUtil.getViewId("cyrorel_recommend_friends_button_already"));
		
		receiverText = (TextView)findViewById(ResUtil.getViewId("cyrorel_recommend_friends_text_receiver"));
		messageInput = (TextView)findViewById(ResUtil.getViewId("cyrorel_recommend_friends_input"));
		messageInput.setText(buildMessage());
		sendButton = findViewById(ResUtil.getViewId("cyrorel_recommend_friends_button_send"));
		
		messageInput.setOnClickListener(this);
		selectButton.setOnClickListener(this);
		alreadyButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// Both receivers must be registered before any send and are unregistered in onDestroy.
		// Each register here needs a matching unregister there.
		getActivity().registerReceiver(sentReceiver, new IntentFilter(sentAction));
		getActivity().registerReceiver(deliveredReceiver, new IntentFilter(deliveredAction));
		
		//从后台获取已推荐的好友信息
		BillingSessionHttpApp getPhone = new BillingSessionHttpApp(getContext(), new RequestCallback(){
			@Override
			public void onRequest(HttpApp httpApp) {
				getPhoneSession = new RecommendFriendsGetPhoneSession(
						DataCache.getInstance().userId,
						DataCache.getInstance().gameId,
						DataCache.getInstance().serverId
				);
				httpApp.request(getPhoneSession);
				System.out.println("---getPhone--");
			}
		});
		getPhone.setOnHttpResultListener(this);
		getPhone.request();
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Joins the selected names. For example, selections "A" and "B" build ",A,B", which is
		// shown as "A,B". An empty selection leaves the text as it was.
		String name="";
		for(int i=0; i<RecommendFirendsData.selectData.size(); i++){
			name = name +","+RecommendFirendsData.selectData.get(i).getName();
			System.out.println("---"+name);
		}
		if(name.length()>0){
			receiverText.setText(name.substring(1));
		}
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();

		getActivity().unregisterReceiver(sentReceiver);
		getActivity().unregisterReceiver(deliveredReceiver);
	}
	
	/**
	 * Fills cyrorel_friend_content with the game name, the server name and the download URL, in
	 * that order. Any exception returns an empty string.
	 */
	private String buildMessage() {
		String message = "";

		try {
			DataCache dataCache = DataCache.getInstance();

			String gameName = dataCache.gameName;
			String serverName = dataCache.serverName;
			String url = ResUtil.getString("cyrorel_config_download");

			message = String.format(ResUtil.getString("cyrorel_friend_content"), gameName, serverName, url);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return message;
	}

	@Override
	public void onClick(View v) {
		// Tapping the message opens the configured download URL with an ACTION_VIEW intent.
		if(v.equals(messageInput)){
			Intent intent = new Intent();
			intent.setAction("android.intent.action.VIEW");
			Uri content_url = Uri.parse(ResUtil.getString("cyrorel_config_download"));
			intent.setData(content_url);
			getContext().startActivity(intent);
		}else if (v.equals(backButton)) {
			getPageManager().backward();
		} else if (v.equals(closeButton)) {
			getActivity().finish();
		}else if(v.equals(selectButton)){
			// The recipients chosen on that page are read back from
			// RecommendFirendsData.selectData in onResume.
			getPageManager().forward(RecommendFriendsPage.class);
		}else if(v.equals(alreadyButton)){
			getPageManager().forward(RecommendFirendsAlreadyPage .class);
		}else if(v.equals(sendButton)){
			// The button stops taking clicks until a send fails. An empty message sends nothing and
			// restores it, and each recipient adds ",phone" to sentPhones for the later report.
			sendButton.setClickable(false);
			smsContent = messageInput.getText().toString();
			if(!TextUtils.isEmpty(smsContent)){
				for(int k=0; k<RecommendFirendsData.selectData.size(); k++){
					sentPhones = sentPhones+","+RecommendFirendsData.selectData.get(k).getPhone();
					sendSms(RecommendFirendsData.selectData.get(k).getPhone(), smsContent);
					System.out.println("发送短信·····"+RecommendFirendsData.selectData.get(k).getPhone());
				}
			}else{
				sendButton.setClickable(true);
			}
		}
	}

	// 获取联系人手机号及联系人名字
	public List<ReceiveData> getPhoneContracts() {
		// Rebuilds contacts from the phone provider. "data1" is the phone number column. A contact
		// is kept only if its number, with blanks removed, passes isValidateMobile. New entries
		// start unchecked and unsent.
		contacts.clear();
		Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				null, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {// 判断是否有下一个，有返回true
				String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				String phone = cursor.getString(cursor.getColumnIndex("data1"));
				System.out.println(name+"--getPhoneContracts---"+BillingStringUtil.replaceBlank(phone));
				if (BillingStringUtil.isValidateMobile(BillingStringUtil.replaceBlank(phone))){
					ReceiveData receiveData = new ReceiveData();
					receiveData.setIsCheck(false);
					receiveData.setName(name);
					receiveData.setPhone(BillingStringUtil.replaceBlank(phone));
					contacts.add(receiveData);
					contactPhones.add(BillingStringUtil.replaceBlank(phone));
				}

			}
			cursor.close();
		}
		

		// SIM contacts are added before matching, so they can also be marked as already sent.
		SimQuery(getContext());
		matchFriends();
		
		
		// The list is returned even when empty. The user only sees a toast.
		if(contacts.size()==0){
			Toast.makeText(getContext(), ResUtil.getString("cyrorel_friend_error_no_data"), Toast.LENGTH_SHORT).show();
		}
		return contacts;
	}
	
	/**
	 * Compares each friend's getS_RECOMMENDED value with each contact's phone as an exact string.
	 * For example, friend "123" and contact "123" named "A" copy the name "A" onto the friend and
	 * mark the contact as sent. Both lists are then published by reference.
	 */
	private void matchFriends(){
		//好友与联系人进行匹配，有相同的则将联系人标记为已发送
		for(int k=0; k<gameFriends.size(); k++){
			System.out.println(k+"---friends--name"+gameFriends.get(k).getS_RECOMMENDED());
			for(int t=0; t<contacts.size(); t++){
				if(gameFriends.get(k).getS_RECOMMENDED().equals(contacts.get(t).getPhone())){
					gameFriends.get(k).setName(contacts.get(t).getName());
					contacts.get(t).setIsSent(true);
				}
			}
		}
		RecommendFirendsData.myGameReceice = gameFriends;
		RecommendFirendsData.myPhoneReceive = contacts;
		System.out.println("myGameReceice--"+RecommendFirendsData.myGameReceice.size());
		System.out.println("myPhoneReceive--"+RecommendFirendsData.myPhoneReceive.size());
	}
	
	//单条短信发送
	private void sendSms(String phone, String message) {
		// targetPhone and smsContent hold only the values of the latest call. sentReceiver takes
		// the phone from the sent intent and reads smsContent whenever a result arrives.
		targetPhone = phone;

		if (message == null || message.equals("")) {
			message = buildMessage();
		} else {
			smsContent = message;
		}

		SmsManager smsManager = SmsManager.getDefault();
		Intent sentIntent = new Intent(sentAction);// 短信发送结果广播
		sentIntent.setPackage(getActivity().getPackageName());
		sentIntent.putExtra("phone", phone);
		// Each call uses its own request code for the sent intent, so every recipient gets its
		// own PendingIntent; the delivered intent is shared by all sends.
		PendingIntent sentPending = PendingIntent.getBroadcast(getActivity(), sentRequestCode++, sentIntent, 0);

		Intent deliveredIntent = new Intent(deliveredAction);// 短信送达结果广播
		deliveredIntent.setPackage(getActivity().getPackageName());
		PendingIntent deliveredPending = PendingIntent.getBroadcast(getActivity(), 0, deliveredIntent, 0);
		// Text longer than 70 characters is split by divideMessage. Every part goes out with the
		// same two PendingIntents.
		if (message.length() > 70) {
			List<String> msgs = smsManager.divideMessage(message);
			for (String msg : msgs) {
				smsManager.sendTextMessage(phone, null, msg, sentPending, deliveredPending);
			}
		} else {
			smsManager.sendTextMessage(phone, null, message, sentPending, deliveredPending);
		}
	}
	
	private BroadcastReceiver sentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// RESULT_OK records the message using the phone carried in the intent. Any other code
			// shows a failure toast, relabels the button and makes it clickable again.
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				// 短信发送成功，记录发送的短信
				recordAfterSendSms(intent.getStringExtra("phone"), smsContent);
				
				break;
			default:
				Toast.makeText(context, "短信发送失败!", Toast.LENGTH_LONG).show();
				((Button) sendButton).setText("发送失败");
				((Button) sendButton).setEnabled(true);
				sendButton.setClickable(true);

				break;
			}
		}
	};

	/**
	 * Registered so that delivery reports have a receiver, but it takes no action.
	 */
	private BroadcastReceiver deliveredReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 暂无处理
		}
	};
	
	// 短信发送后将短信记入数据库
	public void recordAfterSendSms(String targetPhone, String smsContent) {
		sentCount++;

		ContentValues values = new ContentValues();
		// 实体机发送出去的短信，保存在type == 2中。
		values.put("date", System.currentTimeMillis());
		values.put("read", 0);
		values.put("type", 2);
		values.put("address", targetPhone);
		values.put("body", smsContent);
		getActivity().getContentResolver().insert(Uri.parse("content://sms"), values);
		
		System.out.println(sentCount+"发送短信---"+targetPhone);
		
		if (sentCount == RecommendFirendsData.selectData.size()) {
			//发送短信完的信息上传后台
			reportSentPhones(BillingStringUtil.replaceBlank(sentPhones.substring(1)));
			
			Toast.makeText(getContext(), "短信发送成功", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * BillingSessionHttpApp calls back onRequest to create the session. The session is stored in a
	 * field so onHttpResult can recognise its result.
	 */
	private void reportSentPhones(final String phones){
		BillingSessionHttpApp sendPhone = new BillingSessionHttpApp(getContext(), new RequestCallback(){
			@Override
			public void onRequest(HttpApp httpApp) {
				sendPhoneSession = new RecommendFriendsSendPhoneSession(
						DataCache.getInstance().userId,
						DataCache.getInstance().gameId,
						DataCache.getInstance().serverId,
						phones
				);
				httpApp.request(sendPhoneSession);
				System.out.println("---sentPhones--"+phones);
			}
		});
		sendPhone.setOnHttpResultListener(this);
		sendPhone.request();
	}

	@Override
	public void onHttpResult(HttpResult result) {
		if (result.isSuccess()) {
			HttpSession httpSession = result.getHttpSession();
			// After the report succeeds, the friend list is fetched again, which reruns contact
			// matching with the updated recommendations.
			if(httpSession.equals(sendPhoneSession)){
				RecommendFriendsSendPhoneSession.JsonData jsonData = new RecommendFriendsSendPhoneSession.JsonData(
						(String) httpSession.getResponseData());
				System.out.println("----jsonData--"+jsonData.getjs());
				BillingSessionHttpApp getPhone = new BillingSessionHttpApp(getContext(), new RequestCallback(){
					@Override
					public void onRequest(HttpApp httpApp) {
						getPhoneSession = new RecommendFriendsGetPhoneSession(
								DataCache.getInstance().userId,
								DataCache.getInstance().gameId,
								DataCache.getInstance().serverId
						);
						httpApp.request(getPhoneSession);
						System.out.println("---getPhone--");
					}
				});
				getPhone.setOnHttpResultListener(this);
				getPhone.request();
				
			}else if(httpSession.equals(getPhoneSession)){
				RecommendFriendsGetPhoneSession.JsonData jsonData = new RecommendFriendsGetPhoneSession.JsonData(
						(String) httpSession.getResponseData());
				//好友数据
				gameFriends.clear();
				gameFriends = jsonData.getTypes();
				// Stores the current total minus the current number from the response.
				RecommendFirendsData.number = jsonData.getCurrent_total()-jsonData.getCurrent_number();
				System.out.println(RecommendFirendsData.number+"----friends--"+jsonData.getCurrent_total());
				getPhoneContracts();
				
			}
		}
		
	}

	
	public List SimQuery(Context context){  
		 
        // 要读写的是SIM卡上的联系人，所以先创建Uri对象
        Uri sim_uri = Uri.parse("content://icc/adn"); 
       
        // 获取SIM卡上的所有联系人，返回一个Cursor对象
        Cursor cursor = context.getContentResolver().query(sim_uri, null, null, null, null);
   
        // 输出所有联系人至控制台
        while (cursor != null && cursor.moveToNext()){
           
            // 获取联系人ID
            String id = cursor.getString(cursor.getColumnIndex("_id"));
            // 获取联系人姓名
            String name = cursor.getString(cursor.getColumnIndex("name"));
           
            // 获取联系人电话号码
            String number = cursor.getString(cursor.getColumnIndex("number"));
            System.out.println(name+"--SimQuery---"+number);
            if (BillingStringUtil.isValidateMobile(number)&&!contactPhones.contains(BillingStringUtil.replaceBlank(number))){
            	ReceiveData mydate = new ReceiveData();
				mydate.setIsCheck(false);
				mydate.setName(name);
				mydate.setPhone(BillingStringUtil.replaceBlank(number));
				contacts.add(mydate);
			}
        }
        if (cursor != null) {
            cursor.close();
        }

		return contacts;
    }
}
