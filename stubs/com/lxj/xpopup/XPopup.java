// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the builder that
// gathers a popup's settings (a PopupInfo, reachable as popupInfo and as OooO00o) and hands them
// to the popup. Written from the app's callers; the short method names are the ones the app calls
// (OooO0o/OooO0O0 = atView, OooOo0O/OooOO0 = setPopupCallback, OooO00o(popup) = asCustom,
// Oooo00o = isViewMode, Oooo00O = autoDismiss, OooO0o0/OooOOOO = light status bar,
// OooO0oO/OooO0o(int) = offsets).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {

        public final PopupInfo popupInfo = new PopupInfo();
        public final PopupInfo OooO00o = popupInfo;
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            popupInfo.OooO0OO = view;
            return this;
        }

        public Builder OooO0o(View view) {
            return atView(view);
        }

        public Builder OooO0O0(View view) {
            return atView(view);
        }

        public Builder popupPosition(PopupPosition position) {
            popupInfo.popupPosition = position;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            popupInfo.xPopupCallback = callback;
            return this;
        }

        public Builder OooOo0O(SimpleCallback callback) {
            return setPopupCallback(callback);
        }

        public Builder OooOO0(SimpleCallback callback) {
            return setPopupCallback(callback);
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            popupInfo.isViewMode = viewMode;
            return this;
        }

        public Builder Oooo00o(boolean viewMode) {
            return isViewMode(viewMode);
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder Oooo00O(boolean autoDismiss) {
            return autoDismiss(autoDismiss);
        }

        public Builder OooO0o0(boolean lightStatusBar) {
            popupInfo.isLightStatusBar = lightStatusBar;
            return this;
        }

        public Builder OooOOOO(boolean lightStatusBar) {
            return OooO0o0(lightStatusBar);
        }

        public Builder OooO0oO(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder OooO0o(int offsetY) {
            popupInfo.offsetY = offsetY;
            return this;
        }

        /** Sets PopupInfo.OooOO0o. */
        public Builder OooOO0o(boolean value) {
            popupInfo.OooOO0o = value;
            return this;
        }

        // Options the app turns on for some popups; how they open does not depend on them here.

        public Builder OooO() {
            return this;
        }

        public Builder OooO0OO() {
            return this;
        }

        public Builder OooO0Oo() {
            return this;
        }

        public Builder OooOO0O() {
            return this;
        }

        public Builder OooO0oo() {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public BasePopupView OooO00o(BasePopupView popupView) {
            return asCustom(popupView);
        }

        public AttachListPopupView asAttachList(String[] items, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView popup = new AttachListPopupView(context, items, iconIds, listener);
            popup.popupInfo = popupInfo;
            return popup;
        }

        public InputConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, OnInputConfirmListener listener) {
            InputConfirmPopupView popup = new InputConfirmPopupView(context, title, content, listener);
            popup.popupInfo = popupInfo;
            return popup;
        }
    }
}
