/*
 * Routes a view's focus changes to an end-icon delegate chosen at construction: kind 0 treats it
 * as a ClearTextEndIconDelegate and any other kind as a DropdownMenuEndIconDelegate. Each kind
 * must be paired with a delegate of that class, or the cast throws when focus changes.
 */
package com.google.android.material.textfield;

import android.view.View;

public final class OooO0O0 implements View.OnFocusChangeListener {
    public final EndIconDelegate OooO0O0;
    // Selects which delegate's focus handling runs.
    public final int OooO00o;

    public OooO0O0(EndIconDelegate endIconDelegate, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = endIconDelegate;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.OooO00o) {
            case 0:
                ClearTextEndIconDelegate clearTextEndIconDelegate = (ClearTextEndIconDelegate) this.OooO0O0;
                clearTextEndIconDelegate.OooOOoo(clearTextEndIconDelegate.OooOo00());
                return;
            default:
                DropdownMenuEndIconDelegate dropdownMenuEndIconDelegate = (DropdownMenuEndIconDelegate) this.OooO0O0;
                // Stores the focus flag on the delegate before OooOOOo runs, so that call reads
                // the new state.
                dropdownMenuEndIconDelegate.OooOO0o = hasFocus;
                dropdownMenuEndIconDelegate.OooOOOo();
                if (!hasFocus) {
                    dropdownMenuEndIconDelegate.OooOOoo(false);
                    dropdownMenuEndIconDelegate.OooOOO0 = false;
                    return;
                }
                return;
        }
    }
}
