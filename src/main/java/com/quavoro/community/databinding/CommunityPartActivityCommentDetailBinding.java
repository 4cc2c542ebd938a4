package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.roundview.RoundImageView;

/**
 * Comment detail row rooted in a LinearLayout. Its tag is the baselibrary ShapeTextView, not the
 * shape.widget one used by other bindings here.
 */
public final class CommunityPartActivityCommentDetailBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final LinearLayout root;

    public final RoundImageView avatar;
    public final TextView nickname;
    public final TextView content;
    public final ShapeTextView tag;
    public final TextView time;
    public final TextView likeCount;
    public final TextView replyCount;
    public final TextView floor;

    public CommunityPartActivityCommentDetailBinding(LinearLayout root, RoundImageView avatar, TextView nickname,
            TextView content, ShapeTextView tag, TextView time, TextView likeCount, TextView replyCount,
            TextView floor) {
        this.root = root;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.tag = tag;
        this.time = time;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.floor = floor;
    }

    @Override
    
    public View getRoot() {
        return root;
    }
}
