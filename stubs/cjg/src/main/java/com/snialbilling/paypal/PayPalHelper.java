// Stand-in for the PayPal (Braintree) drop-in: no PayPal service is reachable here, so the drop-in
// is never shown and every result reads as cancelled (result code 0, no nonce).
package com.snialbilling.paypal;

import android.app.Activity;
import android.content.Intent;

public class PayPalHelper {

    public static void launchDropIn(Activity activity, String token) {
    }

    public static PayPalResult handleActivityResult(int requestCode, int resultCode, Intent data) {
        return new PayPalResult(Activity.RESULT_CANCELED, null, null, "cancelled");
    }
}
