/*
 * Implements ViewBinding without holding any views; getRoot always returns null.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class HrPushViewLiveRoomsEmptyBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
