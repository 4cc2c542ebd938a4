package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Left-side text chat item rooted at a ConstraintLayout.
 */
public final class MsgItemChatLeftTextBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView avatarImage;
    public final TextView nameText;
    public final ShapeTextView contentText;
    public final TextView timeText;

    /**
     * contentText is a ShapeTextView, while nameText and timeText are plain TextViews. Those two
     * share a type, so their order must be kept.
     */
    public MsgItemChatLeftTextBinding(
        ConstraintLayout rootLayout,
        RoundImageView avatarImage,
        TextView nameText,
        ShapeTextView contentText,
        TextView timeText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
