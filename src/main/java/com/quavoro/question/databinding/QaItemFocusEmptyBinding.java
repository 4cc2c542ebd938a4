/*
 * A ViewBinding that holds no views. Its getRoot returns null.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QaItemFocusEmptyBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
