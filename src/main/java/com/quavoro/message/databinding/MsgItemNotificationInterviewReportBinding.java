/*
 * Implements ViewBinding with no fields or factory methods; getRoot always returns null.
 */
package com.quavoro.message.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MsgItemNotificationInterviewReportBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }

}
