package com.quavoro.activity.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DokitActivityRouterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText secondEditText;

    /**
     * Both buttons come first, then both edit texts. Swapping two same-typed arguments compiles
     * without error.
     */
    public DokitActivityRouterBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
                                      @NonNull Button secondButton,
                                      @NonNull EditText firstEditText,
                                      @NonNull EditText secondEditText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
