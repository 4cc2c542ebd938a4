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

/**
 * Binding for the chat layout. All sixteen lookups in inflate must succeed, and inflation fails on
 * the first one that returns null.
 */
public final class MsgActivityMsgChatBinding implements ViewBinding {
    public final ConstraintLayout chatContainer;
    public final TextView contentText;
    public final TextView countText;
    public final View dividerView;
    public final LinearLayout leftContainer;
    public final AppCompatImageView leftIcon;
    public final TextView nameText;
    public final AppCompatEditText inputEditText;
    public final TextView statusText;
    public final RecyclerView recyclerView;
    public final LinearLayout rightContainer;
    public final AppCompatImageView rightIcon;
    public final TextView tagText;
    public final TextView timeText;
    public final TextView titleText;
    public final LinearLayout root;

    public static MsgActivityMsgChatBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller must attach the returned root.
        View viewInflate = layoutInflater.inflate(2131558995, null, false);
        // i starts at the first id, and each else branch stores the id of the lookup that returned
        // null. Adding a view means adding both a nested check and its matching else at the same
        // depth.
        int i = 2131362483;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131362483);
        if (constraintLayout != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(viewInflate, 2131362741);
            if (appCompatEditText != null) {
                View dividerView = ViewBindings.findChildViewById(viewInflate, 2131362769);
                if (dividerView != null) {
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131363114);
                    if (appCompatImageView != null) {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, 2131363183);
                        if (appCompatImageView2 != null) {
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131363394);
                            if (linearLayout != null) {
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131363400);
                                if (linearLayout2 != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, 2131363558);
                                    if (constraintLayout2 != null) {
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131363925);
                                        if (recyclerView != null) {
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364697);
                                            if (textView != null) {
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364754);
                                                if (textView2 != null) {
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364783);
                                                    if (textView3 != null) {
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364845);
                                                        if (textView4 != null) {
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364935);
                                                            if (textView5 != null) {
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364943);
                                                                if (textView6 != null) {
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364992);
                                                                    if (textView7 != null) {
                                                                        // The constructor is positional: argument order
                                                                        // equals lookup order, which rises by id. The seven
                                                                        // TextViews and the two image views share types, so
                                                                        // a reordering compiles and silently binds the wrong
                                                                        // view.
                                                                        return new MsgActivityMsgChatBinding((LinearLayout) viewInflate, constraintLayout, appCompatEditText, dividerView, appCompatImageView, appCompatImageView2, linearLayout, linearLayout2, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
                                                                    }
                                                                    i = 2131364992;
                                                                } else {
                                                                    i = 2131364943;
                                                                }
                                                            } else {
                                                                i = 2131364935;
                                                            }
                                                        } else {
                                                            i = 2131364845;
                                                        }
                                                    } else {
                                                        i = 2131364783;
                                                    }
                                                } else {
                                                    i = 2131364754;
                                                }
                                            } else {
                                                i = 2131364697;
                                            }
                                        } else {
                                            i = 2131363925;
                                        }
                                    } else {
                                        i = 2131363558;
                                    }
                                } else {
                                    i = 2131363400;
                                }
                            } else {
                                i = 2131363394;
                            }
                        } else {
                            i = 2131363183;
                        }
                    } else {
                        i = 2131363114;
                    }
                } else {
                    i = 2131362769;
                }
            } else {
                i = 2131362741;
            }
        }
        // This is the single exit for every failed lookup. getResourceName turns i into the name
        // shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same root as getRoot, typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.root;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * By position, the LinearLayout found under 2131363394 becomes rightContainer and the one
     * under 2131363400 becomes leftContainer. The image under 2131363114 becomes leftIcon, and the
     * one under 2131363183 becomes rightIcon.
     */
    public MsgActivityMsgChatBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, AppCompatEditText appCompatEditText, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        this.root = linearLayout;
        this.chatContainer = constraintLayout;
        this.inputEditText = appCompatEditText;
        this.dividerView = view;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.rightContainer = linearLayout2;
        this.leftContainer = linearLayout3;
        this.recyclerView = recyclerView;
        // TextViews land by position: 2131364697 statusText, 2131364754 nameText, 2131364783
        // tagText, 2131364845 timeText, 2131364935 contentText, 2131364943 countText, 2131364992
        // titleText.
        this.statusText = textView;
        this.nameText = textView2;
        this.tagText = textView3;
        this.timeText = textView4;
        this.contentText = textView5;
        this.countText = textView6;
        this.titleText = textView7;
    }
}
