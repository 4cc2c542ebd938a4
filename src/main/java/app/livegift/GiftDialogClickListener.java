/*
 * Click handler for the landscape gift dialog that reports a choice and then closes the dialog.
 * Mode picks the number sent to giftSelectListener: 0 sends 1, 1 sends 2, 2 sends 3, and any other
 * mode sends 4. The listener is optional, and the dialog is dismissed whether or not one is set.
 */
package app.livegift;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog;

public final class GiftDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final LandGiftDialog dialog;

    public GiftDialogClickListener(LandGiftDialog landGiftDialog, int mode) {
        this.mode = mode;
        this.dialog = landGiftDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every branch calls the listener before dismiss(), so the choice is reported while the
        // dialog is still showing.
        switch (this.mode) {
            case 0: {
                Function1<Object, Unit> listener = dialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(1);
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                Function1<Object, Unit> listener = dialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(2);
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                Function1<Object, Unit> listener = dialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(3);
                }
                dialog.dismiss();
                return;
            }
            default: {
                // Negative modes and modes above 2 both land here, so mode 7 or -1 reports 4.
                Function1<Object, Unit> listener = dialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(4);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
