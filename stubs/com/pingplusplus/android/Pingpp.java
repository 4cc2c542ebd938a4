// Stand-in for the Ping++ payment SDK entry point (com.pingplusplus.android.Pingpp), not served by any registry. No
// payment channel is reachable here: a payment opens PaymentActivity, which answers "not paid" (cancelled) through
// onActivityResult with REQUEST_CODE_PAYMENT, as the real flow returns its result.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public final class Pingpp {
    public static final int REQUEST_CODE_PAYMENT = 0x5041;

    public static boolean DEBUG = false;

    private Pingpp() {
    }

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(PaymentActivity.EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
