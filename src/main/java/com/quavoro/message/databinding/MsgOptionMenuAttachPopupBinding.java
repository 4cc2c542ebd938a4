package com.quavoro.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * The popup menu body: a LinearLayoutCompat root holding two option text views.
 */
public final class MsgOptionMenuAttachPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView firstOption;
    @NonNull
    public final AppCompatTextView secondOption;

    /**
     * firstOption and secondOption share a type, so their argument order alone decides which is
     * which.
     */
    public MsgOptionMenuAttachPopupBinding(@NonNull LinearLayoutCompat rootView,
                                           @NonNull AppCompatTextView firstOption,
                                           @NonNull AppCompatTextView secondOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
