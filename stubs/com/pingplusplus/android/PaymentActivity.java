// Stand-in for the Ping++ payment screen (com.pingplusplus.android.PaymentActivity), not served by any registry.
// No payment channel is reachable here, so it finishes at once with the result "cancel" (not paid) in the extras
// "pay_result", "error_msg" and "extra_msg", which the app reads in onActivityResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class PaymentActivity extends Activity {
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    /** A result waiting to be delivered when the page closes (set by the wap channel pages). */
    public String e;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a("cancel", "user_cancelled");
    }

    /** Finishes with a result and its error message. */
    public void a(String result, String errorMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        data.putExtra("extra_msg", "");
        setResult(RESULT_OK, data);
        finish();
    }

    /** Finishes with a result. */
    public void b(String result) {
        a(result, "");
    }

    /** Click handlers of the payment page's three buttons (minified names the app's code calls): each cancels. */
    public static void OooO00o(PaymentActivity activity, View view) {
        activity.b("cancel");
    }

    public static void OooO0O0(PaymentActivity activity, View view) {
        activity.b("cancel");
    }

    public static void OooO0OO(PaymentActivity activity, View view) {
        activity.b("cancel");
    }
}
