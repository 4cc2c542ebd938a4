/*
 * Forwards a popup window's dismissal to the stored LetterDetailActionProvider by calling its
 * invoke(). The provider's action therefore runs each time the popup closes.
 */
package com.quavoro.community.ui.letterdetail.fragment;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final LetterDetailActionProvider dismissAction;

    public PopupDismissListener(LetterDetailActionProvider letterDetailActionProvider) {
        this.dismissAction = letterDetailActionProvider;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        this.dismissAction.invoke();
    }
}
