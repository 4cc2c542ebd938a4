/*
 * Holds no views; getRoot returns null whenever it is called.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class TvItemVideoClarityBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
