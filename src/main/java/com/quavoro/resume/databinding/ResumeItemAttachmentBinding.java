/*
 * Binds an attachment list item whose root is a SwipeMenuLayout. bind casts the root, then finds
 * seven children by id in a fixed order: icon, content container, title, size, date, action and
 * status. The first absent id ends the search and is named in a NullPointerException. A binding is
 * built only when all seven are present. The inflate overloads create the tree and feed it to
 * bind, and getRoot returns the swipe layout.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.attachmentresume.view.SwipeMenuLayout;

public final class ResumeItemAttachmentBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwipeMenuLayout swipeMenuLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView dateText;

    /**
     * Stores the arguments without checks. The order is swipe layout, icon, container, title,
     * size, date, action, status, which bind follows, but it differs from the field declaration
     * order.
     */
    public ResumeItemAttachmentBinding(
            @NonNull SwipeMenuLayout swipeMenuLayout,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull TextView textView3) {
        this.swipeMenuLayout = swipeMenuLayout;
        this.iconImage = appCompatImageView;
        this.contentContainer = linearLayout;
        this.titleText = appCompatTextView;
        this.sizeText = textView;
        this.dateText = textView2;
        this.actionText = appCompatTextView2;
        this.statusText = textView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.swipeMenuLayout;
    }
  @NonNull
  public static ResumeItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false, the inflater never attaches, and a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.resume_item_attachment, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException even
      // when every child is present.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;
      // id is reassigned before each lookup so that a break leaves it on the view that was absent.
      // For example, a missing size text leaves id at R.id.size_text.
      id = R.id.icon_image;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ResumeItemAttachmentBinding(swipeMenuLayout, appCompatImageView, linearLayout, appCompatTextView, textView, textView2, appCompatTextView2, textView3);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
