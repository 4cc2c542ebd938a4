/*
 * A ViewBinding implementation holding no views, whose only method, getRoot, returns null.
 */
package com.quavoro.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommunityDialogGuideBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
