package app.selvatro;

import android.view.View;

import com.quavoro.tv.ui.selvatro.dialog.AutoSkipDialog;

/**
 * Mode 0 only closes the dialog. Any other mode reports a skip to the room first.
 */
public final class AutoSkipClickListener implements View.OnClickListener {
    public final int switching_field;
    public final AutoSkipDialog dialog;

    public AutoSkipClickListener(AutoSkipDialog autoSkipDialog, int i) {
        this.switching_field = i;
        this.dialog = autoSkipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoSkipDialog autoSkipDialog = this.dialog;
        switch (this.switching_field) {
            case 0:
                int i = AutoSkipDialog.DEFAULT_VALUE;
                autoSkipDialog.dismiss();
                return;
            default:
                // skipCallback and roomInfo must be set here. The room id is passed before the
                // dialog is dismissed.
                autoSkipDialog.getSkipCallback().invoke(autoSkipDialog.getRoomInfo().getBizId());
                autoSkipDialog.dismiss();
                return;
        }
    }
}
