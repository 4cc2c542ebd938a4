package app.livegift;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog;

/**
 * One listener per gift button. Modes 0, 1 and 2 send codes 1, 2 and 3, and every other mode sends
 * 4.
 */
public final class GiftDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LandGiftDialog dialog;

    public GiftDialogClickListener(LandGiftDialog landGiftDialog, int i) {
        this.switching_field = i;
        this.dialog = landGiftDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LandGiftDialog landGiftDialog = this.dialog;
        switch (this.switching_field) {
            case 0: {
                // A missing listener is skipped, but the dialog is still dismissed. The listener
                // runs before dismiss(), while the dialog is still showing.
                Function1<Object, Unit> listener = landGiftDialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(1);
                }
                landGiftDialog.dismiss();
                return;
            }
            case 1: {
                Function1<Object, Unit> listener = landGiftDialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(2);
                }
                landGiftDialog.dismiss();
                return;
            }
            case 2: {
                Function1<Object, Unit> listener = landGiftDialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(3);
                }
                landGiftDialog.dismiss();
                return;
            }
            // Negative values and values of 3 or more both land here and send code 4.
            default: {
                Function1<Object, Unit> listener = landGiftDialog.giftSelectListener;
                if (listener != null) {
                    listener.invoke(4);
                }
                landGiftDialog.dismiss();
                return;
            }
        }
    }
}
