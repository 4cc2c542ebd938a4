/*
 * Implements ViewBinding with no fields or factory methods, and getRoot returns null.
 */
package com.quavoro.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommunityLayoutBlackListErrorBinding implements ViewBinding {

    @Override
    
    public View getRoot() {
        return null;
    }
}
