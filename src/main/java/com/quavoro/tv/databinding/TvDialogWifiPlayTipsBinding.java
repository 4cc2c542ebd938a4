package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayout passed first to the constructor, the view callers attach or
 * show.
 */
public final class TvDialogWifiPlayTipsBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

@NonNull
public final TextView textView;

public TvDialogWifiPlayTipsBinding(@NonNull LinearLayout rootView,
        @NonNull TextView textView, @NonNull TextView textView2) {
    this.root = rootView;
    this.textView = textView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
