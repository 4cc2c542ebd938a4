/*
 * Inflates the chat screen layout and binds its containers, icons, input field, list and several
 * text labels under a LinearLayout root. inflate performs sixteen child lookups in a fixed nested
 * order. Each success descends one level, and each failure falls out through a matching else that
 * records the failed id for the single throw. The constructor then decides which field each found
 * view lands in, so read the field mapping from the constructor rather than from the local names
 * in the call.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MsgActivityMsgChatBinding implements ViewBinding {
    /**
     * Set from the first lookup, the ConstraintLayout under 2131362483.
     */
    public final ConstraintLayout chatContainer;
    public final TextView contentText;
    public final TextView countText;
    public final View dividerView;
    public final LinearLayout leftContainer;
    /**
     * Receives the image view found under 2131363114.
     */
    public final AppCompatImageView leftIcon;
    public final TextView nameText;
    /**
     * Set from the second lookup, the AppCompatEditText under 2131362741.
     */
    public final AppCompatEditText inputEditText;
    /**
     * Holds the TextView found under 2131364697; inflate's local for it is named textView.
     */
    public final TextView statusText;
    public final RecyclerView recyclerView;
    /**
     * Receives the LinearLayout found under 2131363394, which arrives as the constructor's
     * rightContainer argument.
     */
    public final LinearLayout rightContainer;
    public final AppCompatImageView rightIcon;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout root;

    public static MsgActivityMsgChatBinding inflate(LayoutInflater layoutInflater) {
        // The parent is null, so the returned root is detached and the caller must attach it.
        View viewInflate = layoutInflater.inflate(2131558995, null, false);
        // missingId starts at the first id, and each else branch stores the id of the lookup that returned
        // null. Adding a view means adding both a nested check and its matching else at the same
        // depth.
        int missingId = 2131362483;
        // Each cast assumes the layout declares that type for the id. A mismatch throws
        // ClassCastException before any null check.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362483);
        if (constraintLayout != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, 2131362741);
            if (appCompatEditText != null) {
                View dividerView = ViewBindings.findChildViewById(viewInflate, 2131362769);
                if (dividerView != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131363114);
                    if (appCompatImageView != null) {
                        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131363183);
                        if (rightIcon != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131363394);
                            if (linearLayout != null) {
                                LinearLayout leftContainer = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131363400);
                                if (leftContainer != null) {
                                    // This second ConstraintLayout must exist for the bind to
                                    // succeed, but it is not passed to the constructor, so no
                                    // field refers to it.
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131363558);
                                    if (constraintLayout2 != null) {
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363925);
                                        if (recyclerView != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364697);
                                            if (textView != null) {
                                                TextView nameText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364754);
                                                if (nameText != null) {
                                                    TextView tagText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364783);
                                                    if (tagText != null) {
                                                        TextView timeText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364845);
                                                        if (timeText != null) {
                                                            TextView contentText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364935);
                                                            if (contentText != null) {
                                                                TextView countText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364943);
                                                                if (countText != null) {
                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364992);
                                                                    if (titleText != null) {
                                                                        // The inflated root is cast to LinearLayout here.
                                                                        // The argument order follows the constructor, which
                                                                        // takes rightIcon before the LinearLayout that
                                                                        // becomes rightContainer.
                                                                        return new MsgActivityMsgChatBinding((LinearLayout) viewInflate, constraintLayout, appCompatEditText, dividerView, appCompatImageView, rightIcon, linearLayout, leftContainer, recyclerView, textView, nameText, tagText, timeText, contentText, countText, titleText);
                                                                    }
                                                                    // The only failure without an else of its own,
                                                                    // because it sits right after the innermost return.
                                                                    // For example, if only the count label is missing,
                                                                    // fourteen checks pass, the count check takes its
                                                                    // else and sets missingId to 2131364943, and control
                                                                    // falls through every enclosing block to the throw.
                                                                    missingId = 2131364992;
                                                                } else {
                                                                    missingId = 2131364943;
                                                                }
                                                            } else {
                                                                missingId = 2131364935;
                                                            }
                                                        } else {
                                                            missingId = 2131364845;
                                                        }
                                                    } else {
                                                        missingId = 2131364783;
                                                    }
                                                } else {
                                                    missingId = 2131364754;
                                                }
                                            } else {
                                                missingId = 2131364697;
                                            }
                                        } else {
                                            missingId = 2131363925;
                                        }
                                    } else {
                                        missingId = 2131363558;
                                    }
                                } else {
                                    missingId = 2131363400;
                                }
                            } else {
                                missingId = 2131363394;
                            }
                        } else {
                            missingId = 2131363183;
                        }
                    } else {
                        missingId = 2131363114;
                    }
                } else {
                    missingId = 2131362769;
                }
            } else {
                missingId = 2131362741;
            }
        }
        // This is the single exit for every failed lookup. getResourceName turns missingId into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Typed view of the same root that getRoot returns.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Assigns each argument to one field with no checks. This pairing is the only place that
     * decides which lookup backs which field: the seventh argument becomes rightContainer and the
     * eighth becomes leftContainer.
     */
    public MsgActivityMsgChatBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, View dividerView, AppCompatImageView appCompatImageView, AppCompatImageView rightIcon, LinearLayout rightContainer, LinearLayout leftContainer, RecyclerView recyclerView, TextView textView, TextView nameText, TextView tagText, TextView timeText, TextView contentText, TextView countText, TextView titleText) {
        this.root = linearLayout;
        this.chatContainer = constraintLayout;
        this.inputEditText = appCompatEditText;
        this.dividerView = dividerView;
        this.leftIcon = appCompatImageView;
        this.rightIcon = rightIcon;
        this.rightContainer = rightContainer;
        this.leftContainer = leftContainer;
        this.recyclerView = recyclerView;
        this.statusText = textView;
        this.nameText = nameText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.countText = countText;
        this.titleText = titleText;
    }
}
