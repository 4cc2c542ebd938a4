/*
 * Shape text-view helper for checkable widgets, passing its constructor arguments to the parent
 * helper and reading the checked state directly from the wrapped view.
 */
package com.quavoro.shape.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public class ShapeCheckHelper
        extends ShapeTextViewHelper {
    public ShapeCheckHelper(Context context, TextView textView, AttributeSet attributeSet) {
        super(context, textView, attributeSet);
    }

    @Override
    public final boolean isChecked() {
        // The wrapped view must be a CompoundButton, such as a CheckBox, or this cast throws
        // ClassCastException.
        return ((CompoundButton) this.view).isChecked();
    }
}
