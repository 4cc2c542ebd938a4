package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.community.ui.post.view.LikeView;

/**
 * Post detail binding rooted in a LinearLayout; all views arrive through the constructor and are
 * stored unchecked.
 */
public final class CommunityPartPostDetailBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final LinearLayout root;

    public final LikeView likeView;
    public final TextView content;
    public final AppCompatTextView commentCount;

    public CommunityPartPostDetailBinding(LinearLayout root, LikeView likeView, TextView content, AppCompatTextView commentCount) {
        this.root = root;
        this.likeView = likeView;
        this.content = content;
        this.commentCount = commentCount;
    }

    @Override
    
    public View getRoot() {
        return root;
    }
}
