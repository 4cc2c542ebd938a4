package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne;

/**
 * The root is a TextEditBoxOne. divider is kept as a plain View, so only View methods are
 * available on it without a cast.
 */
public final class ResumeViewPersonalInfoEditItemBinding implements ViewBinding {
    public final TextEditBoxOne rootView;

    public final AppCompatEditText editText;

    public final AppCompatTextView titleText;

    public final TextView valueText;

    public final View divider;

    /**
     * Stores the arguments as given, without null checks.
     */
    public ResumeViewPersonalInfoEditItemBinding(TextEditBoxOne rootView,
            AppCompatEditText editText, AppCompatTextView titleText, TextView valueText,
            View divider) {
        this.rootView = rootView;
        this.editText = editText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.divider = divider;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
