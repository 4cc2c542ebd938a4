/*
 * A ViewBinding with no view fields, whose getRoot always returns null.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QaStateActLoadingBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
