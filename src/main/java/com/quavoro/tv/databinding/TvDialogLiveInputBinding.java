/*
 * Binds R.layout.tv_dialog_live_input and keeps its root without any cast. bind checks the
 * required children in declaration order and throws on the first one missing, while two optional
 * lookups are stored exactly as found. Every other field is non-null when the binding comes from
 * bind.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * Unlike most bindings here, the root field is named rootView and typed as a plain View, not a
 * layout class. The fields are named as LiveInputDialog and its handlers read them; editBody and
 * sendButton (the space above the input bar) may be absent.
 */
public final class TvDialogLiveInputBinding implements ViewBinding {

  public final View rootView;

  public final ShapeTextView actionButton;

  public final GridView emojiGrid;

  public final EditText etInput;

  @Nullable
  public final LinearLayout editBody;

  public final ImageView expandButton;

  public final LinearLayout panelLayout;

  @Nullable
  public final View sendButton;

  public final View dividerView;

  public TvDialogLiveInputBinding(View rootView, ShapeTextView actionButton, GridView emojiGrid,
      EditText etInput, @Nullable LinearLayout editBody, ImageView expandButton,
      LinearLayout panelLayout, @Nullable View sendButton, View dividerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emojiGrid = emojiGrid;
    this.etInput = etInput;
    this.editBody = editBody;
    this.expandButton = expandButton;
    this.panelLayout = panelLayout;
    this.sendButton = sendButton;
    this.dividerView = dividerView;
  }

  @NonNull
  public static TvDialogLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; the root
    // is inflated detached first so bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.tv_dialog_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogLiveInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.emoji_grid;
      GridView emojiGrid = ViewBindings.findChildViewById(rootView, id);
      if (emojiGrid == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Looked up without setting id, so a missing edit_body neither stops the block nor changes
      // which id a later failure reports.
      LinearLayout editBody = ViewBindings.findChildViewById(rootView, R.id.edit_body);

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.panel_layout;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      // The same holds for send_button; e.g. if send_button and divider_view are both absent, the
      // thrown message names divider_view.
      View sendButton = ViewBindings.findChildViewById(rootView, R.id.send_button);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any root view type is accepted.
      return new TvDialogLiveInputBinding(rootView, actionButton, emojiGrid, etInput, editBody,
          expandButton, panelLayout, sendButton, dividerView);
    }
    // getResourceName turns the failed id into its full resource name for the message; this runs
    // only after a required lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
