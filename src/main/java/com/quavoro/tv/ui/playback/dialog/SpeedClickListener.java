/*
 * Turns a tap on one of the speed dialog's options into a speed change, and each option view gets
 * its own instance holding the dialog and that option's position. On click it compares the chosen
 * speed with the dialog's currentSpeed. It reports the speed through the dialog's onSpeedSelected
 * callback only when the two differ, and then dismisses the dialog.
 */
package com.quavoro.tv.ui.playback.dialog;

import android.view.View;

import com.quavoro.tv.ui.playback.view.PlaybackAction;

// Click handler for the speed options; index picks 0.75x, 1.0x or 2.0x.
public final class SpeedClickListener implements View.OnClickListener {
    public final LandVideoSpeedDialog dialog;
    /**
     * Any value other than 0 or 1 falls to the default branch, so 2, 5 or -1 all select 2.0x.
     */
    public final int index;

    public SpeedClickListener(LandVideoSpeedDialog landVideoSpeedDialog, int i) {
        this.index = i;
        this.dialog = landVideoSpeedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                LandVideoSpeedDialog.SpeedType speedType = this.dialog.currentSpeed;
                LandVideoSpeedDialog.SpeedType speedType2 = LandVideoSpeedDialog.SpeedType.SPEED_0_75;
                // Picking the speed already in effect skips the callback, so no change is reported
                // for a no-op, but the dialog still closes.
                if (speedType != speedType2) {
                    PlaybackAction playbackAction = this.dialog.onSpeedSelected;
                    // The callback may be unset, and then the tap only closes the dialog.
                    if (playbackAction != null) {
                        playbackAction.invoke(speedType2);
                    }
                }
                this.dialog.dismiss();
                return;
            case 1:
                LandVideoSpeedDialog.SpeedType speedType3 = this.dialog.currentSpeed;
                LandVideoSpeedDialog.SpeedType speedType4 = LandVideoSpeedDialog.SpeedType.SPEED_1_00;
                if (speedType3 != speedType4) {
                    PlaybackAction playbackAction2 = this.dialog.onSpeedSelected;
                    if (playbackAction2 != null) {
                        playbackAction2.invoke(speedType4);
                    }
                }
                this.dialog.dismiss();
                return;
            default:
                LandVideoSpeedDialog.SpeedType speedType5 = this.dialog.currentSpeed;
                LandVideoSpeedDialog.SpeedType speedType6 = LandVideoSpeedDialog.SpeedType.SPEED_2_00;
                if (speedType5 != speedType6) {
                    PlaybackAction playbackAction3 = this.dialog.onSpeedSelected;
                    if (playbackAction3 != null) {
                        playbackAction3.invoke(speedType6);
                    }
                }
                this.dialog.dismiss();
                return;
        }
    }
}
