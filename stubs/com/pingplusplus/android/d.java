// Stand-in for the Ping++ wap channel base class under its minified name (com.pingplusplus.android.d), which the
// app's wap payment pages extend. It holds the page's web view and state and loads the channel URL; the result goes
// to the hosting PaymentActivity (b_5). The members keep the minified names the subclasses use.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import org.json.JSONObject;

public abstract class d {
    /** The page's web view (null once destroyed). */
    public WebViewEx a;
    /** The hosting payment screen, which finishes with the result. */
    public PaymentActivity b_5;
    /** The channel URL to load. */
    public String c;
    /** Whether the page finishes on the result at once. */
    public boolean h;
    /** The channel name. */
    public String j;
    /** Whether a successful result is waiting. */
    public boolean l;
    /** Whether the page may still navigate. */
    public boolean m = true;

    private final Activity activity;
    private View loading;

    public d(Activity activity, JSONObject charge) {
        this.activity = activity;
        if (activity instanceof PaymentActivity) {
            this.b_5 = (PaymentActivity) activity;
        }
    }

    /** Reads the charge and loads the channel page. */
    public abstract void a(JSONObject charge);

    /** Installs the page's web client. */
    public abstract void h();

    /** Loads a URL, posting the data when there is any. */
    public void a(String url, byte[] postData) {
        if (a == null) {
            a = new WebViewEx(activity);
            h();
        }
        if (postData != null) {
            a.postUrl(url, postData);
        } else {
            a.loadUrl(url);
        }
    }

    /** Opens a URL outside the payment page. */
    public void a(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The loading indicator shown until the channel page has loaded. */
    public View e() {
        if (loading == null) {
            loading = new ProgressBar(activity);
        }
        return loading;
    }

    /** Click handler of the page's close button, which the app's code calls: cancels the payment. */
    public static void onCloseClick(d page, View view) {
        if (page.b_5 != null) {
            page.b_5.b("cancel");
        }
    }
}
