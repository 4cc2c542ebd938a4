/*
 * Click handler for the third-party account rows on the account settings screen. The int given at
 * construction picks which platform's unbind dialog opens for the stored account and which click
 * code gets reported.
 */
package com.quavoro.setting.ui.account;

import android.view.View;

public final class ThirdPartyLoginClickListener implements View.OnClickListener {
    public final int type;
    public final AccountSettingActivity activity;
    public final String account;

    public ThirdPartyLoginClickListener(AccountSettingActivity accountSettingActivity, String account, int type) {
        this.type = type;
        this.activity = accountSettingActivity;
        this.account = account;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String account = this.account;
        AccountSettingActivity accountSettingActivity = this.activity;
        // The report code does not match the type: 0 reports "1", 1 reports "2", and every other
        // value, including unexpected ones, shows the qq dialog and reports "0".
        switch (this.type) {
            case 0:
                accountSettingActivity.showUnbindDialog(account, "weibo");
                accountSettingActivity.reportClick("1");
                return;
            case 1:
                accountSettingActivity.showUnbindDialog(account, "wechat");
                accountSettingActivity.reportClick("2");
                return;
            default:
                accountSettingActivity.showUnbindDialog(account, "qq");
                accountSettingActivity.reportClick("0");
                return;
        }
    }
}
