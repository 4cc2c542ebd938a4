package com.quavoro.community.ui.treehole;

import android.content.DialogInterface;

import com.quavoro.community.databinding.CommunityFragmentTreeHoleBinding;

/**
 * Holds the fragment rather than its binding, so getBinding() is read at dismiss time and must
 * still be valid then.
 */
public final class TreeHoleDismissListener implements DialogInterface.OnDismissListener {
    public final TreeHoleFragment fragment;

    public TreeHoleDismissListener(TreeHoleFragment treeHoleFragment) {
        this.fragment = treeHoleFragment;
    }

    // Re-enables the view that opened the dialog once the dialog goes away
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.getBinding().backImage.setClickable(true);
    }
}
