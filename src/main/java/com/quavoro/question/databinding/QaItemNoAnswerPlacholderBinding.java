/*
 * Implements ViewBinding with no bound views; getRoot always returns null.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QaItemNoAnswerPlacholderBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }

}
