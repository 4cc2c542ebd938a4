// Stand-in for the Shanyan one-tap (carrier) login SDK (com.chuanglan.shanyan_sdk.OneKeyLoginManager), not served by
// any registry. No carrier gateway is reachable here: init reports that one-tap login is unavailable, and a login
// page that is asked for anyway does not open (the open listener hears why), so the app keeps its own login form.
// Callbacks arrive on the main thread after the call returns, as the SDK's network answers would.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.utils.StringTool;

public class OneKeyLoginManager {
    /** The code init and open report here: the one-tap service is not available. */
    public static final int CODE_UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private CheckBox privacyCheckBox;
    private boolean checkBoxValue;
    private OpenLoginAuthListener openListener;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context.getApplicationContext();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getInitStatus(CODE_UNAVAILABLE, unavailable("init"));
                }
            }
        });
    }

    /** The carrier's privacy agreement as JSON; there is no carrier here. */
    public String getOperatorInfo(Context context) {
        return "";
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    public void setActionListener(ActionListener listener) {
    }

    public void openLoginAuth(boolean finishOnResult, OpenLoginAuthListener openListener,
            OneKeyLoginListener loginListener) {
        this.openListener = openListener;
        notifyOpenResult(CODE_UNAVAILABLE, unavailable("openLoginAuth"));
    }

    /** Hands an open-page result to the listener of the last openLoginAuth call, on the main thread. */
    public void notifyOpenResult(final int code, final String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OpenLoginAuthListener listener = openListener;
                if (listener != null) {
                    listener.getOpenLoginAuthStatus(code, result);
                }
            }
        });
    }

    /** The page's privacy check box; the page never opens, so it only holds the value set. */
    public CheckBox getPrivacyCheckBox() {
        if (privacyCheckBox == null && context != null) {
            privacyCheckBox = new CheckBox(context);
            privacyCheckBox.setChecked(checkBoxValue);
        }
        return privacyCheckBox;
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
        if (privacyCheckBox != null) {
            privacyCheckBox.setChecked(checked);
        }
    }

    /** The page's login button: there is no page, so nothing is clicked. */
    public void performLoginClick() {
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
        openListener = null;
    }

    private static String unavailable(String step) {
        return StringTool.buildResult(CODE_UNAVAILABLE, "one-tap login is not available",
                step + ": no carrier gateway");
    }
}
