/*
 * Forwards the dismissal of an AutoCompleteTextView dropdown to its DropdownMenuEndIconDelegate,
 * recording on it that a dismissal happened and when.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public final class OooO0o implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuEndIconDelegate OooO00o;

    public OooO0o(DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate) {
        this.OooO00o = dropdownMenuEndIconDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = this.OooO00o;
        dropdownMenuEndIconDelegate.OooOOO0 = true;
        // Dismissal time in milliseconds from System.currentTimeMillis, kept alongside the flag
        // set just above.
        dropdownMenuEndIconDelegate.OooOOOO = System.currentTimeMillis();
        dropdownMenuEndIconDelegate.OooOOoo(false);
    }
}
