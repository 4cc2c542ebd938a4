// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: a popup's show and
// dismiss callbacks. Written from the app's callers, which override them under several names
// (onShow(popup)/OooO0o(popup)/onShow()/OooO00o() and onDismiss(popup)/OooO(popup)/onDismiss()/
// OooO0O0()); each hands on to the next, so whichever one is overridden is called.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onShow(BasePopupView popupView) {
        OooO0o(popupView);
    }

    public void OooO0o(BasePopupView popupView) {
        onShow();
    }

    public void onShow() {
        OooO00o();
    }

    public void OooO00o() {
    }

    public void onDismiss(BasePopupView popupView) {
        OooO(popupView);
    }

    public void OooO(BasePopupView popupView) {
        onDismiss();
    }

    public void onDismiss() {
        OooO0O0();
    }

    public void OooO0O0() {
    }
}
