/*
 * Click listener that closes the popup window it holds. Both type branches call the same dismiss,
 * so the type value does not change the behavior.
 */
package com.quavoro.community.util;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {
    public final int type;
    public final PopupWindow popupWindow;

    public PopupDismissListener(PopupWindow popupWindow, int type) {
        this.type = type;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        switch (this.type) {
            case 0:
                popupWindow.dismiss();
                return;
            default:
                popupWindow.dismiss();
                return;
        }
    }
}
