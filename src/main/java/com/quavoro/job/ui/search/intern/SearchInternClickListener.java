/*
 * Click handler whose integer kind picks the action: kinds 0 and 1 cast the owner to
 * SearchInternFragment and call reloadData, and any other kind casts it to AreaFilterPopup and
 * dismisses it.
 */
package com.quavoro.job.ui.search.intern;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public final class SearchInternClickListener implements View.OnClickListener {
    public final int kind;
    public final LifecycleOwner owner;

    public SearchInternClickListener(LifecycleOwner lifecycleOwner, int kind) {
        this.kind = kind;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onClick(View view) {
        LifecycleOwner lifecycleOwner = this.owner;
        switch (this.kind) {
            case 0:
                ((SearchInternFragment) lifecycleOwner).reloadData();
                return;
            case 1:
                ((SearchInternFragment) lifecycleOwner).reloadData();
                return;
            // The owner passed in must match the kind, or the cast throws ClassCastException when
            // the view is clicked.
            default:
                ((AreaFilterPopup) lifecycleOwner).dismiss();
                return;
        }
    }
}
