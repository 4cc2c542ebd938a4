// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: what a popup is
// shown with. Written from the app's callers, which set these fields directly.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {

    /** The view an attached popup opens at. */
    public View atView;
    /** The side of the anchor it opens on. */
    public PopupPosition popupPosition;
    /** Show/dismiss callback. */
    public SimpleCallback xPopupCallback;
    /** Width of the popup's content in pixels; 0 lets the content size itself. */
    public int popupWidth;
    /** Shift of an attached popup from its place at the anchor, in pixels. */
    public int offsetX;
    public int offsetY;
    /** Every dismiss ends the popup's lifecycle; a later show starts a new one. */
    public boolean isDestroyOnDismiss;
    /** Keep the status bar icons dark while the popup is up. */
    public boolean isLightStatusBar;
    /** The popup dismisses itself after the input-confirm button. */
    public boolean autoDismiss = true;
    /** The popup is a view in the activity's decor view (the only way this stand-in shows one). */
    public boolean isViewMode = true;

    // Flags the app sets on some popups; how a popup opens does not depend on them here.
    public Boolean OooO0O0;
    public boolean OooOO0o;
    public boolean OooOOO0;
    public boolean OooOOOO;
    public boolean OooOOOo;
    public boolean OooOOoo;

    public PopupPosition position() {
        return popupPosition;
    }

    public SimpleCallback callback() {
        return xPopupCallback;
    }
}
