// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup's show and
// dismiss callbacks. Written from the app's callers, which override them with or without the popup
// (onShow(popup)/onShow() and onDismiss(popup)/onDismiss()); each hands on to the next, so
// whichever one is overridden is called.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onShow(BasePopupView popupView) {
        onShow();
    }

    public void onShow() {
    }

    public void onDismiss(BasePopupView popupView) {
        onDismiss();
    }

    public void onDismiss() {
    }
}
