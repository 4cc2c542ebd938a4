package com.quavoro.message.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MsgItemHotEnterpriseBottomBinding implements ViewBinding {
    // This binding holds no root view.
    @Override
    public final View getRoot() {
        return null;
    }
}
