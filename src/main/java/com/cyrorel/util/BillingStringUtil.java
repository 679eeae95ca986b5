/*
 * Stateless string helpers for form validation and display. They check passwords, phone numbers
 * and e-mail formats, mask phone numbers and e-mail addresses, format prices to two decimals,
 * strip blanks and signs, and assemble a composite string from JSON fields.
 */
package com.cyrorel.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description String相关工具类
 */
public class BillingStringUtil {
	/**
	 * 数字和字母 且不能有连续相同的数字或者字母
	 * @param password
	 */
	public static boolean validatePwd(String password) {
		// Empty input fails at once. Runs such as "123456" or "654321" fail before the regexes are
		// tried. The same-character regex uses a back-reference, so "aaaaaa" is rejected.
		boolean result = false;
		if (!TextUtils.isEmpty(password)
				&& !isAscOrDesc(password, 1)
				&& !isAscOrDesc(password, -1)) {
			Pattern regexAccount = Pattern.compile("^[0-9a-zA-Z]{6,20}$");
			// 连续相同
			Pattern regexSame = Pattern.compile("^([\\w])\\1+$");
			Matcher accountMatcher = regexAccount.matcher(password);
			if (!regexSame.matcher(password).matches() && accountMatcher.matches()) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 字符是否都是相同
	 * @param str 验证的字符串
	 * @return isSame
	 */
	public static boolean isSame(String str) {
		// A string of length 0 or 1 counts as all-same because the loop never runs.
		char[] arr = str.toCharArray();
		for (int i = 1; i < arr.length; i++) {
			if (arr[i] != arr[0]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 是否是顺序或者逆序相同的 例如 12345 或 54321
	 * @param str  验证的字符串
	 * @param size  相邻字符的差值 (1 为顺序, -1 为逆序)
	 */
	public static boolean isAscOrDesc(String str, int size) {
		// Each next char must equal the previous one plus size, so "abc" passes with 1 and "cba"
		// passes with -1. Strings of length 0 or 1 return true.
		char[] arr = str.toCharArray();
		for (int i = 1; i < arr.length; i++) {
			if ((char) (arr[i - 1] + size) != arr[i]) {
				return false;
			}
		}
		return true;
	}

	public static boolean isValidateMobile(String _mobile){
		if(TextUtils.isEmpty(_mobile)){
			return false;
		}else{
			// Requires exactly eleven digits, the first of which is 1.
			Pattern regexPattern = Pattern.compile("^[1][0-9]{10}$");
			return regexPattern.matcher(_mobile).matches();
		}
	}
	
	public static boolean isValidateEmail(String _email){
		if(TextUtils.isEmpty(_email)){
			return false;
		}else{
			Pattern regexPattern = Pattern.compile("^[\\w.-]+@[\\w.-]+(\\.[A-Za-z0-9]{2,})+$");
			return regexPattern.matcher(_email).matches();
		}
	}
	
	public static String showMobile(String _mobile){
		if(TextUtils.isEmpty(_mobile)){
			return "";
		}else{
			StringBuilder _buidler = new StringBuilder();
			char[] _arr = _mobile.toCharArray();
			for(int i=0;i<_arr.length;i++){
				// Keeps the first three and the last three characters. Example: "13812345678"
				// becomes "138*****678". Strings of six or fewer characters come back unmasked.
				if(i<3 ||i>_arr.length-4){
					_buidler.append(_arr[i]);
				}else{
					_buidler.append("*");
				}
			}
			return _buidler.toString();
		}
	}
	
	public static String showEmail(String _email){
		if(TextUtils.isEmpty(_email)){
			return "";
		}else{
			// Expects an '@'. Only the part before it is masked, keeping three characters, and
			// only the first part after it is kept.
			String[] _str = _email.split("@");
			StringBuilder _buidler = new StringBuilder();
			char[] _arr = _str[0].toCharArray();
			for(int i=0;i<_arr.length;i++){
				if(i<3){
					_buidler.append(_arr[i]);
				}else{
					_buidler.append("*");
				}
			}
			_buidler.append("@");
			_buidler.append(_str[1]);
			return _buidler.toString();
		}
	}
	
	public static String showPrice(BigDecimal number){
		// longValue truncates, so 12.345 gives 1234 cents and "12.34". A one-digit remainder is
		// zero-padded, so 5.5 gives "5.50".
		long _money = number.multiply(BigDecimal.valueOf(100L)).longValue();
		String _yuan = String.valueOf(_money/100);
		String _fen = String.valueOf(_money%100);
		if(_fen.length() == 1){
			_fen = "0"+_fen;
		}
		return _yuan+"."+_fen;
	}
	
	public static String replaceBlank(String str) {
		String dest = "";
		if (str != null) {
			// Example: "+86 138-1234" becomes "861381234", and null gives "".
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			dest = m.replaceAll("");
			dest = dest.replaceAll("[-]","");
			dest = dest.replaceAll("[+]","");
		}
		return dest;
	}
	
	/**
	 * 拼接 mobile 前6位、auth 第5至7位和 ts 末2位
	 * @param values
	 *            含 "mobile"、"auth"、"ts" 字段的 JSON 字符串
	 */
	public static String updataThreeString(String values) {

		String strVar = "";
		try {
			JSONObject vObject = new JSONObject(values);
			String mobile = vObject.get("mobile").toString();
			String auth = vObject.get("auth").toString();
			String ts = vObject.get("ts").toString();
			// Example: mobile "13812345678", auth "abcdefgh" and ts "123456" give "138123efg56". A
			// JSON error yields "". Fields too short for these substrings throw a
			// StringIndexOutOfBoundsException that is not caught here.
			strVar += mobile.substring(0, 6) + auth.substring(4, 7) + ts.substring(ts.length() - 2);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return strVar;

	}
}
