/*
 * Dismiss listener for the letter detail fragment's dialogs, chosen by kind. Kind 0 cleans up
 * after the input dialog and re-lays out the list. Any other kind posts TRUE to the activity view
 * model's dismissEvent, so its observers learn that the dialog closed.
 */
package com.quavoro.community.ui.letterdetail.fragment;

import android.content.DialogInterface;

import com.quavoro.community.databinding.CommunityFragmentLetterDetailBinding;
import com.quavoro.community.ui.letterdetail.LetterDetailVM;
import com.quavoro.ktutils.view.ViewExtKt;

import kotlin.Pair;

public final class LetterDetailDismissListener implements DialogInterface.OnDismissListener {
    // selects which dialog the listener serves
    public final int kind;
    public final LetterDetailFragment fragment;

    public LetterDetailDismissListener(LetterDetailFragment letterDetailFragment, int i) {
        this.kind = i;
        this.fragment = letterDetailFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        final int i = this.kind;
        final LetterDetailFragment letterDetailFragment = this.fragment;
        switch (i) {
            case 0:
                // drop the pending input unless the button state still holds text
                if (letterDetailFragment.getFragmentVM().btnState.OooO0Oo() != null) {
                    Pair pair = (Pair) letterDetailFragment.getFragmentVM().btnState.OooO0Oo();
                    String str = pair != null ? (String) pair.OooOO0O : null;
                    if (str == null || str.length() == 0) {
                        letterDetailFragment.pendingInputInfo = null;
                    }
                } else {
                    letterDetailFragment.pendingInputInfo = null;
                }
                // Readjusts the recycler view's layout after the dialog closes, whichever branch
                // ran above.
                ViewExtKt.updateLayout(((CommunityFragmentLetterDetailBinding) letterDetailFragment.getBinding()).recyclerView, 0, 0, 7);
                return;
            default:
                ((LetterDetailVM) letterDetailFragment.letterDetailVM.getValue()).dismissEvent.OooOO0O(Boolean.TRUE);
                return;
        }
    }
}
