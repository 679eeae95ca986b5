package com.cyrorel.cashier.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.os.MyEngine;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 收银台公用方法：金额格式、校验、签名、界面小工具
 */
public class CommonUtil {

	private static final String PREFS = "snailcashier";
	private static final String KEY_UUID = "uuid";

	/**
	 * 金额显示：两位小数，如 6 显示 "6.00"
	 */
	public static String cashFormat(Double money) {
		if (money == null) {
			money = 0d;
		}
		return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	/**
	 * 金额显示：最多两位小数，去掉末尾的0，如 1.50 显示 "1.5"，2.00 显示 "2"
	 */
	public static String cashFormat2(double money) {
		BigDecimal value = new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
		return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
	}

	/**
	 * 按分比较两个金额：小于返回-1，相等0，大于1
	 */
	public static int compareMoney(double money1, double money2) {
		BigDecimal a = new BigDecimal(money1).setScale(2, BigDecimal.ROUND_HALF_UP);
		BigDecimal b = new BigDecimal(money2).setScale(2, BigDecimal.ROUND_HALF_UP);
		return a.compareTo(b);
	}

	public static void setImageViewBackground(View view, int resId) {
		view.setBackgroundResource(resId);
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int getNavigationBarHeight(Activity activity) {
		int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
		return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
	}

	public static boolean isValidMobile(String mobile) {
		return com.albedex.utils.CommonUtil.isValidMobile(mobile);
	}

	public static boolean isValidIdentity(String idNum) {
		return !TextUtils.isEmpty(idNum) && com.albedex.utils.CommonUtil.isValidIdentity(idNum);
	}

	/**
	 * 护照号：字母开头，共5到17位字母或数字
	 */
	public static boolean isValidPassport(String idNum) {
		return !TextUtils.isEmpty(idNum) && Pattern.matches("^[a-zA-Z][a-zA-Z0-9]{4,16}$", idNum);
	}

	/**
	 * 输入框有内容时显示删除图标，点击图标清空输入
	 */
	public static void editTextDeleteListener(final EditText editText, final ImageView deleteIv) {
		deleteIv.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				deleteIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
			}
		});
		deleteIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
	}

	/**
	 * 合并两个JSON串，后者的同名键覆盖前者；都不是JSON时返回null
	 */
	public static JSONObject mergeJson(String json1, String json2) {
		JSONObject result = null;
		for (String json : new String[]{json1, json2}) {
			if (TextUtils.isEmpty(json)) {
				continue;
			}
			try {
				JSONObject jo = new JSONObject(json);
				if (result == null) {
					result = new JSONObject();
				}
				Iterator<String> keys = jo.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					result.put(key, jo.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 本机标识：第一次生成后保存在本地
	 */
	public static String getUUID() {
		SharedPreferences sp = MyEngine.getEngine().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String uuid = sp.getString(KEY_UUID, null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			sp.edit().putString(KEY_UUID, uuid).apply();
		}
		return uuid;
	}

	/**
	 * 充值订单的签名：订单参数按名称排序，拼接名称与值，最后加 key 做MD5
	 */
	public static String sign(PaymentParams pp) {
		Map<String, String> map = new TreeMap<String, String>();
		map.put("orderno", pp.orderno);
		map.put("merchantid", pp.merchantid);
		map.put("money", pp.money);
		map.put("platformid", pp.platformid + "");
		map.put("gameid", pp.gameid);
		map.put("account", pp.account);
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			if (entry.getValue() != null) {
				builder.append(entry.getKey()).append(entry.getValue());
			}
		}
		builder.append(pp.key == null ? "" : pp.key);
		return BillingEncode.MD5(builder.toString());
	}
}
