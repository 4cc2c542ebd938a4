/*
 * A ViewBinding with no fields and no factory methods; getRoot always returns null.
 */
package com.quavoro.student.user.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StuUserItemMineFunctionItemBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
