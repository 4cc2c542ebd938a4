/*
 * Implements ViewBinding with no fields and no factory methods; getRoot yields null.
 */
package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StuViewPickTimeBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
