/*
 * Handles the privacy re-confirmation dialog's buttons, chosen by index. Each button first
 * dismisses the dialog, then forwards the clicked view to a listener held on that dialog if one is
 * set.
 */
package app.privacy.ui;

import android.view.View;

import com.quavoro.baselibrary.config.AppConfig;
import com.quavoro.setting.ui.account.AccountClickListener;
import com.quavoro.setting.ui.privacy.dialog.PrivacyAgainDialog;

public final class PrivacyAgainClickListener implements View.OnClickListener {
    public final int index;
    public final PrivacyAgainDialog dialog;

    public PrivacyAgainClickListener(PrivacyAgainDialog privacyAgainDialog, int index) {
        this.index = index;
        this.dialog = privacyAgainDialog;
    }

    @Override
    public final void onClick(View view) {
        PrivacyAgainDialog privacyAgainDialog = this.dialog;
        switch (index) {
            // Index 0 sets the privacy-agreed flag in the app config before forwarding, so the
            // dialog's click listener runs with the flag already set.
            case 0:
                privacyAgainDialog.dismiss();
                AppConfig.Companion.setPrivacyAgreed(true);
                View.OnClickListener onClickListener = privacyAgainDialog.clickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(view);
                    return;
                }
                return;
            // Any other index leaves the agreement flag alone and forwards to the dialog's account
            // callback instead.
            default:
                privacyAgainDialog.dismiss();
                AccountClickListener accountClickListener = privacyAgainDialog.callback;
                if (accountClickListener != null) {
                    accountClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
