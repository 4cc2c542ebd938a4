/*
 * Re-enables the fragment binding's firstImageView whenever the dialog this listener is attached
 * to is dismissed, whatever closed it.
 */
package com.quavoro.tv.ui.live.interactive;

import android.content.DialogInterface;


public final class InteractiveDismissEnabler implements DialogInterface.OnDismissListener {
    public final InteractiveFragment fragment;

    public InteractiveDismissEnabler(InteractiveFragment interactiveFragment) {
        this.fragment = interactiveFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.getBinding().firstImageView.setEnabled(true);
    }
}
