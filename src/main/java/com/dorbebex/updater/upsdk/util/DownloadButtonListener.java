/*
 * Handles both buttons of the prompt built by showDownloadPrompt, telling them apart by object
 * identity against the button references captured at construction; any other view is ignored.
 */
package com.dorbebex.updater.upsdk.util;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.dorbebex.updater.upsdk.UpdateState;

class DownloadButtonListener extends ThrottledClickListener {
    public final Button positiveButton;
    public final PromptArgs promptArgs;
    public final AlertDialog dialog;
    public final Button negativeButton;

    public DownloadButtonListener(Button positiveButton, PromptArgs promptArgs, AlertDialog dialog, Button negativeButton) {
        super();
        this.positiveButton = positiveButton;
        this.promptArgs = promptArgs;
        this.dialog = dialog;
        this.negativeButton = negativeButton;
    }

    @Override
    public final void onSingleClick(View view) {
        AlertDialog dialog = this.dialog;
        PromptArgs args = promptArgs;
        // Confirm: close the prompt without firing its dismiss listener, then start the update
        // with true as the third argument, which startUpdateFlow passes on to MarketUpdateTask.
        if (positiveButton == view) {
            args.getClass();
            UpdateDialogManager.dismissDialog(dialog);
            UpdateDialogManager.startUpdateFlow(args.activity, args.updateInfo, true, args.handler);
        } else if (negativeButton == view) {
            args.getClass();
            UpdateDialogManager.dismissDialog(dialog);
            UpdateState.notifyResult(args.handler, 3010);
        }
    }
}
