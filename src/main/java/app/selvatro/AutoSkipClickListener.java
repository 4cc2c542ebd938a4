/*
 * Click handler for the auto-skip dialog: mode 0 only dismisses it, and any other mode first
 * passes the room's bizId to the skip callback and then dismisses.
 */
package app.selvatro;

import android.view.View;

import com.quavoro.tv.ui.selvatro.dialog.AutoSkipDialog;

public final class AutoSkipClickListener implements View.OnClickListener {
    public final int mode;
    public final AutoSkipDialog dialog;

    public AutoSkipClickListener(AutoSkipDialog autoSkipDialog, int mode) {
        this.mode = mode;
        this.dialog = autoSkipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // The skip callback and room info are used without null checks, so both must be
                // set before a click in a non-zero mode.
                dialog.getSkipCallback().invoke(dialog.getRoomInfo().getBizId());
                dialog.dismiss();
                return;
        }
    }
}
