/*
 * Forwards clicks to one of three static PaymentActivity handlers, passing the activity and the
 * clicked view. The id given at construction picks the handler: 0, 1, or any other value for the
 * third.
 */
package com.pingplusplus.android;

import android.view.View;

public final class OooO0O0 implements View.OnClickListener {
    public final int OooOO0;
    public final PaymentActivity OooOO0O;

    public OooO0O0(PaymentActivity activity, int clickId) {
        this.OooOO0 = clickId;
        this.OooOO0O = activity;
    }

    @Override
    public final void onClick(View view) {
        if(OooOO0 == 0) {
            PaymentActivity.OooO00o(OooOO0O, view);
        } else if(OooOO0 == 1) {
            PaymentActivity.OooO0O0(OooOO0O, view);
        } else {
            PaymentActivity.OooO0OO(OooOO0O, view);
        }

    }
}
