/*
 * Holds a FrameLayout root, a plain View and a PopupViewInputBinding instance, all fixed in the
 * constructor; getRoot returns the FrameLayout.
 */
package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogGuideInputContentBinding implements ViewBinding {

    public final View contentView;

    public final PopupViewInputBinding inputBinding;

    public final FrameLayout rootView;

    /**
     * The second argument becomes inputBinding and the third contentView, the reverse of the field
     * declaration order.
     */
    public DialogGuideInputContentBinding(FrameLayout frameLayout, PopupViewInputBinding popupViewInputBinding, View view) {
        this.rootView = frameLayout;
        this.inputBinding = popupViewInputBinding;
        this.contentView = view;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
