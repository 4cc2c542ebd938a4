/*
 * Inflates the msg_item_chat_left_notification layout against a parent and binds a RoundImageView
 * and three TextViews from it. A single inflate method both creates the tree and checks it through
 * nested null checks. The button_container lookup must also succeed for binding to complete.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.message.R;
import com.quavoro.roundview.RoundImageView;

public final class MsgItemChatLeftNotificationBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView avatarImage;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView timeText;

    public MsgItemChatLeftNotificationBinding(
        ConstraintLayout rootLayout,
        RoundImageView avatarImage,
        TextView titleText,
        TextView contentText,
        TextView timeText
    ) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
    }

    /**
     * The parent only supplies layout params, because inflation passes attachToRoot false and
     * nothing here adds the root. There is no bind method that accepts an existing view.
     */
    public static MsgItemChatLeftNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.msg_item_chat_left_notification, parent, false);
        // id is reassigned before each lookup, so when a check fails it holds the ID that came
        // back null.
        int id = R.id.avatar_image;
        RoundImageView avatarImage = ViewBindings.findChildViewById(root, R.id.avatar_image);
        if (avatarImage != null) {
            id = R.id.button_container;
            // A missing button_container fails binding in the same way as the other four lookups.
            LinearLayout buttonContainer = ViewBindings.findChildViewById(root, R.id.button_container);
            if (buttonContainer != null) {
                id = R.id.title_text;
                TextView titleText = ViewBindings.findChildViewById(root, R.id.title_text);
                if (titleText != null) {
                    id = R.id.content_text;
                    TextView contentText = ViewBindings.findChildViewById(root, R.id.content_text);
                    if (contentText != null) {
                        id = R.id.time_text;
                        TextView timeText = ViewBindings.findChildViewById(root, R.id.time_text);
                        if (timeText != null) {
                            // The root is cast here, after all lookups pass, so a root that is not
                            // a ConstraintLayout throws ClassCastException only at this point.
                            return new MsgItemChatLeftNotificationBinding(
                                (ConstraintLayout) root,
                                avatarImage,
                                titleText,
                                contentText,
                                timeText
                            );
                        }
                    }
                }
            }
        }
        // Example: if title_text is absent, id is R.id.title_text and the message ends with
        // id/title_text.
        String missing = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " .concat(missing));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
