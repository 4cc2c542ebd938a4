/*
 * Handles the update dialog's buttons by index. Index 0 only closes the dialog. Index 1 records
 * the offered version as ignored, then closes it. Any other index runs the update action carried
 * in the dialog's response.
 */
package app.setting.update;

import android.view.View;

import com.quavoro.setting.model.AppUpdateResponse;
import com.quavoro.setting.ui.update.UpdateDialog;
import com.quavoro.setting_export.SettingConfig;

import kotlin.jvm.functions.Function0;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final int index;
    public final UpdateDialog dialog;

    public UpdateDialogClickListener(UpdateDialog updateDialog, int index) {
        this.index = index;
        this.dialog = updateDialog;
    }

    @Override
    public final void onClick(View view) {
        UpdateDialog updateDialog = dialog;
        switch (index) {
            case 0:
                updateDialog.dismiss();
                return;
            case 1:
                // The version code is preferred, and the version name is stored only when the code
                // is null. For a code of 42 the ignore setting holds "42"; with no code it holds
                // the name as given.
                AppUpdateResponse appUpdateResponse = updateDialog.getResponse();
                Long versionCode = appUpdateResponse.getNewVersionCode();
                if (versionCode != null) {
                    SettingConfig.INSTANCE.setIgnoreUpdateVersion(versionCode.toString());
                } else {
                    String versionName = appUpdateResponse.getNewVersion();
                    SettingConfig.INSTANCE.setIgnoreUpdateVersion(versionName);
                }
                // Dismissal comes after the save, so the ignored version is recorded even if
                // closing the dialog triggers further handling.
                updateDialog.dismiss();
                return;
            default:
                // The dialog is not dismissed on this path. The action's result is discarded, and a
                // null action does nothing.
                Function0<Object> function0 = updateDialog.getResponse().getUpdateAction();
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }
}
