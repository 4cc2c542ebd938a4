/*
 * Implements ViewBinding while storing no views; getRoot gives back null every call.
 */
package com.quavoro.question.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QaSkeletonAttentionTopicItemsBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
