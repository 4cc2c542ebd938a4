package com.quavoro.community.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * root and tagText are both shape.widget ShapeTextView, and the constructor does not require them
 * to be different views.
 */
public final class CommunityViewPostLetterBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final ShapeTextView root;

    public final ShapeTextView tagText;

    public CommunityViewPostLetterBinding(ShapeTextView root, ShapeTextView tagText) {
        this.root = root;
        this.tagText = tagText;
    }

    @Override
    
    public View getRoot() {
        return root;
    }
}
