/*
 * Stores a uid/token session in Prefs encrypted with StringCipher, restores it, and launches
 * external login and exchange activities through implicit intents. saveAuthorizationFromIntent
 * takes uid and token from an intent, writes their ciphertexts under "u_d" and "t_k", and
 * loadAuthorization decrypts them with the same key; clearAuthorization removes both entries.
 * launchLoginActivity sends the caller's key, the app's SHA-1 signing fingerprint and its package
 * name, each passed through encryptParam. It starts the activity for result, so the answer comes
 * back through the calling activity's result callback.
 */
package com.tortetro.sdkcore.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.List;

import com.tortetro.sdkcore.model.UserSession;

public final class LoginHelper {

    /**
     * Uppercase hex digits indexed by nibble value 0 to 15.
     */
    private static final char[] HEX_DIGITS = {
        	'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    	};
    
    private static UserSession loadAuthorization(Activity activity) {
    	
        // Returns null unless both stored values are present and non-empty; decryption must use
        // the same key as saveAuthorizationFromIntent or the values will not round-trip.
        final String encodeUid = Prefs.getString(activity, "u_d", null);
        final String encodeToken = Prefs.getString(activity, "t_k", null);
        if (areAllNonEmpty(encodeUid, encodeToken)) {
            UserSession value = new UserSession();
            value.setUid(StringCipher.decrypt(encodeUid, "YOUR_16BYTE_KEY_"));
            value.setToken(StringCipher.decrypt(encodeToken, "YOUR_16BYTE_KEY_"));
            return value;
        }
        return null;
    }

    /**
     * The returned session holds plaintext values while only ciphertext is written to preferences;
     * a null intent or a missing or empty extra stores nothing and returns null.
     */
    private static UserSession saveAuthorizationFromIntent(Activity activity, Intent intent) {
        if (intent != null) {
            String uid = intent.getStringExtra("com.tortetro.cjg.UID");
            String token = intent.getStringExtra("com.tortetro.cjg.TOKEN");
            if (areAllNonEmpty(uid, token)) {
                UserSession value = new UserSession();
                value.setUid(uid);
                value.setToken(token);
                
                uid = StringCipher.encrypt(uid, "YOUR_16BYTE_KEY_");
                token = StringCipher.encrypt(token, "YOUR_16BYTE_KEY_");

                Prefs.putString(activity, "u_d", uid);
                Prefs.putString(activity, "t_k", token);
                
                return value;
            }
        }
        return null;
    }

    private static boolean launchLoginActivity(Activity activity, String key) {
        boolean success = true;
        Intent intent = new Intent();
        intent.setAction("com.tortetro.cjg.action.LAUNCH_ACTION");
        intent.addCategory("com.tortetro.cjg.category.TO_LOGIN");
        intent.putExtra("com.tortetro.cjg.LOGIN_BACK_TO_GAME", true);
        intent.putExtra("com.tortetro.cjg.IS_NEED_AUTH", true);
        intent.putExtra("com.tortetro.cjg.KEY", encryptParam(key));

        // 获取签名
        intent.putExtra("com.tortetro.cjg.FINGER_PRINT", encryptParam(getSignatureFingerprint(activity)));
        // 包名
        intent.putExtra("com.tortetro.cjg.PACKAGE_NAME", encryptParam(getPackageName(activity)));
        // Checking for a handler first avoids startActivityForResult throwing when no app matches
        // the action and category; the method then returns false.
        final List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            activity.startActivityForResult(intent, 10037);
        } else {
        	success = false;
        }
        
        return success;
    }
    
    private static boolean launchExchangeActivity(Activity activity, String gameId, String cooOrderSerial, 
    		String needPayCoins, String payDesc) {
    	
    	boolean success = false;
    	Intent intent = new Intent();
        intent.setAction("com.tortetro.cjg.action.EXCHANGE");
        intent.addCategory("com.tortetro.cjg.category.EXCHANGE_FOR_GAME");
        // Extras are added only once a handler exists; this activity is started without a result,
        // and true is returned right after the start.
        final List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            intent.putExtra("com.tortetro.cjg.gameid", gameId);
            intent.putExtra("com.tortetro.cjg.cooOrderSerial", cooOrderSerial);
            intent.putExtra("com.tortetro.cjg.needPayCoins", needPayCoins);
            intent.putExtra("com.tortetro.cjg.payDesc", payDesc);
            activity.startActivity(intent);
            success = true;
        }
        return success;
    }
    

    private static void clearAuthorization(Activity activity) {
    	Prefs.remove(activity, "u_d");
        Prefs.remove(activity, "t_k");
    }

    private static boolean isValidCredential(String uid, String token) {
        return areAllNonEmpty(uid, token);
    }

    /**
     * A null or zero-length argument array returns false, so a call with no arguments never
     * passes; any null or empty element also fails.
     */
    private static boolean areAllNonEmpty(String... data) {
        if (data == null || data.length <= 0)
            return false;

        for (String str : data) {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    private static String encryptParam(String param) {
        // Null or empty input becomes the literal "0" instead of ciphertext, so each extra is
        // still present.
        if (!TextUtils.isEmpty(param)) {
            return StringCipher.encrypt(param, "YOUR_16BYTE_KEY_");
        }
        return "0";
    }
    
    private static String getPackageName(Activity activity) {
        if (activity != null) {
            return activity.getPackageName();
        }
        return null;
    }
    
    private static String getSignatureFingerprint(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        String fingerprint = null;
        // Returns null if the package lookup throws; the exception is only printed.
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(activity),
                    PackageManager.GET_SIGNATURES);
            fingerprint = computeSha1Fingerprint(info.signatures);
            Logger2.debug("TAG", "finger print is " + fingerprint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fingerprint;
    }
    
    /**
     * All signatures feed one digest in array order, so several signers give one combined hash and
     * a null array hashes empty input. Each byte becomes two uppercase hex chars, e.g. 0x3F gives
     * "3F", so SHA-1's 20 bytes yield 40 chars. Returns "0" if the algorithm is unavailable.
     */
    private static String computeSha1Fingerprint(Signature[] signatures) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            if (signatures != null) {
                for (Signature sig : signatures) {
                    digest.update(sig.toByteArray());
                }
            }
            final byte[] sha1 = digest.digest();

            StringBuilder sb = new StringBuilder(sha1.length << 1);
            for (int index = 0; index < sha1.length; index++) {
                sb.append(HEX_DIGITS[(sha1[index] & 0xF0) >>> 4]).append(HEX_DIGITS[sha1[index] & 0x0F]);
            }
            return sb.toString();
        } catch (Exception e) {
            return "0";
        }
    }
    
    /**
     * Same nibble encoding for any byte array, e.g. {0x0A, 0xFF} gives "0AFF"; the result length
     * is twice the input length.
     */
    private static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length << 1);
        for (int i = 0; i < b.length; i++) {
            sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]).append(
                    HEX_DIGITS[b[i] & 0x0f]);
        }
        return sb.toString();
    }
    
    public static boolean isValidEmail(String email) {
        if (!TextUtils.isEmpty(email)) {
            // The local part allows letters, digits, underscore, hyphen and dot. The domain is
            // either three bracketed dotted octets or dotted labels, and it ends with 2 to 4
            // letters or 1 to 3 digits plus an optional "]".
            String emailReg = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
            return email.matches(emailReg);
        }

        // Null or empty input is rejected before matching.
        return false;
    }
}
