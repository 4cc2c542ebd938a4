/*
 * Reacts to touch exploration being switched on or off by setting the accessibility importance of
 * the delegate's OooO0Oo view. It does this only when the delegate holds an AutoCompleteTextView
 * and EditTextUtils.OooO00o returns false for it.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import java.util.WeakHashMap;

public final class OooO0oO implements AccessibilityManagerCompat.TouchExplorationStateChangeListener {
    public final DropdownMenuEndIconDelegate OooO00o;

    public OooO0oO(DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate) {
        this.OooO00o = dropdownMenuEndIconDelegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = this.OooO00o;
        AutoCompleteTextView autoCompleteTextView = dropdownMenuEndIconDelegate.OooO0oo;
        // A null text view, or a true result from the check, leaves the importance unchanged.
        if (autoCompleteTextView != null && !EditTextUtils.OooO00o(autoCompleteTextView)) {
            // Touch exploration on gives 2 and off gives 1, which are
            // View.IMPORTANT_FOR_ACCESSIBILITY_NO and IMPORTANT_FOR_ACCESSIBILITY_YES.
            int importance = 1;
            if (enabled) {
                importance = 2;
            }
            WeakHashMap weakHashMap = ViewCompat.OooO00o;
            dropdownMenuEndIconDelegate.OooO0Oo.setImportantForAccessibility(importance);
        }
    }
}
