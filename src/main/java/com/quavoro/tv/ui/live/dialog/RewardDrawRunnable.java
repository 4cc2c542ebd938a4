/*
 * Runnable posted for a reward-draw dialog, with the id choosing the step. Id 0 stops the scroll
 * list's pending animation and switches the dialog to its participated state. Any other id
 * dismisses the dialog.
 */
package com.quavoro.tv.ui.live.dialog;

public final class RewardDrawRunnable implements Runnable {
    public final /* synthetic */ int id;
    public final /* synthetic */ RewardDrawDialog dialog;

    public /* synthetic */ RewardDrawRunnable(RewardDrawDialog rewardDrawDialog, int id) {
        this.id = id;
        this.dialog = rewardDrawDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RewardDrawDialog rewardDrawDialog = this.dialog;
        switch (this.id) {
            case 0:
                // Passing null clears every pending callback and message on that handler, so the
                // scrolling stops before the state changes.
                rewardDrawDialog.getBinding().scrollList.animationHandler.removeCallbacksAndMessages(null);
                rewardDrawDialog.showParticipatedState();
                return;
            default:
                rewardDrawDialog.dismiss();
                return;
        }
    }
}
