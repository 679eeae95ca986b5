/*
 * Entry activity for the payment flow: it checks the launch Intent, copies its values into the
 * DataCache singleton, starts ModeActivity and finishes itself. The Intent's data string must
 * equal "snailpay", and its extras must hold gameid and account. A serverid extra also requires
 * imprestDestination, and a leastCharge extra also requires extraChecking. A missing required key
 * shows a toast naming it and finishes the activity. Host extras are optional and fall back to
 * built-in defaults.
 */
package com.snail.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.snail.pay.activity.ModeActivity;

public class Payment extends Activity {

	/**
	 * Payment type codes exposed as constants for other code to compare against.
	 */
	public static final int TYPE_SNAIL_CARD = 100;
	public static final int TYPE_ALIPAY_APP = 200;
	public static final int TYPE_ALIPAY_WEB = 171;
	public static final int TYPE_TENPAY = 188;
	public static final int TYPE_MOBILE_CARD = 181;
	public static final int TYPE_UPOMP = 198;
	public static final int TYPE_UMPAY = 197;
	public static final int TYPE_WECHAT = 196;
	public static final int TYPE_MOBILE_SMS = 203;
	public static final int TYPE_QUICK_MONEY_PAY = 201;
	public static final int TYPE_UNIPAY_PAY = 212;
	public static final int TYPE_UMPAY_CP = 202;
	public static final byte ACTIVITY_REQUEST = 88;

	public static final String SNAILPAY = "snailpay";
	public static final String GAME_ID = "gameid";
	public static final String ACCOUNT = "account";
	public static final String SERVER_ID = "serverid";
	public static final String IMPREST_DESTINATION = "imprestDestination";
	public static final String LEAST_CHARGE = "leastCharge";
	public static final String EXTRA_CHECKING = "extraChecking";

	public String gameId;
	public String account;
	public String serverId;
	public String imprestDestination;
	public int leastCharge;
	public String extraChecking;

	public String host;
	public String host2;
	public String host3;

	/**
	 * Static so other classes can reach the application context; it stays null until onCreate has
	 * run once.
	 */
	public static Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		String action = getIntent().getDataString();
		if (!SNAILPAY.equals(action)) {
			Toast.makeText(this, "Please use Intent.setData(\"" + SNAILPAY + "\");",
					Toast.LENGTH_SHORT).show();
			finish();
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle == null)
		{
			Toast.makeText(this, "Please set your Bundle's Extras",
					Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		if (bundle.containsKey(GAME_ID))
			gameId = bundle.getString(GAME_ID);
		else {
			Toast.makeText(this, GAME_ID + "=null", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		if (bundle.containsKey(ACCOUNT))
			account = bundle.getString(ACCOUNT);
		else {
			Toast.makeText(this, ACCOUNT + "=null", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		// Only with a server id is the imprest destination taken from the caller.
		if (bundle.containsKey(SERVER_ID))
		{
			serverId = bundle.getString(SERVER_ID);

			// a server id requires an explicit imprest destination
			if(!bundle.containsKey(IMPREST_DESTINATION))
			{
				Toast.makeText(this, IMPREST_DESTINATION + "=null", Toast.LENGTH_SHORT)
						.show();
				finish();
				return;
			}
			imprestDestination = bundle.getString(IMPREST_DESTINATION);
		}
		else
		{
			// Without a server id the charge goes to the central account and any area name cached
			// earlier is cleared.
			serverId = null;
			imprestDestination = DataCache.DESTINATION_CENTER;
			DataCache.getInstance().areaName = null;
		}

		if(!bundle.containsKey(LEAST_CHARGE))
		{
			// With no minimum charge given, a fixed JSON checking string is used and no
			// extraChecking extra is required.
			leastCharge = 0;
			extraChecking = "{\"nAppId\":\"1\"}";
		}
		else
		{
			leastCharge = bundle.getInt(LEAST_CHARGE);

			if(!bundle.containsKey(EXTRA_CHECKING))
			{
				Toast.makeText(this, EXTRA_CHECKING + "=null", Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			else
			{
				extraChecking = bundle.getString(EXTRA_CHECKING);
			}
		}

		if(bundle.containsKey("host"))
			host = bundle.getString("host");
		else
		{
			// The default host depends on the game: id "36" gets a different default from every
			// other id.
			if(gameId.equals("36"))
				host = "imprest.api.vendor.example";
			else
				host = "imprest.vendor.example";
		}

		if(bundle.containsKey("host2"))
			host2 = bundle.getString("host2");
		else
			host2 = "card.api.vendor.example";

		if(bundle.containsKey("host3"))
			host3 = bundle.getString("host3");
		else
			host3 = "www3.vendor.example";

		// Copies everything into the singleton, because ModeActivity and later screens read these
		// values from there and not from this activity.
		DataCache.getInstance().gameId = gameId;
		DataCache.getInstance().account = account;
		DataCache.getInstance().serverId = serverId;
		DataCache.getInstance().imprestDestination = imprestDestination;
		DataCache.getInstance().leastCharge = leastCharge;
		DataCache.getInstance().extraChecking = extraChecking;

		DataCache.getInstance().host = host;
		DataCache.getInstance().host2 = host2;
		DataCache.getInstance().host3 = host3;

		// Set before ModeActivity starts, so code that runs next can rely on it.
		context = this.getApplicationContext();
		Intent intent = new Intent(Payment.this, ModeActivity.class);
		startActivity(intent);
		// Finishing removes this entry screen from the back stack once ModeActivity is launched.
		finish();
	}
}
