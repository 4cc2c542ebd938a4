/*
 * Binds the search screen under a ConstraintLayout root. inflate() inflates set_activity_search,
 * attaches it to a parent only when asked, and calls bind(), which looks up nine required children
 * in order. The first one missing ends the lookup with a NullPointerException carrying its
 * resource name. Otherwise the views, including a StateFrameLayout and a RecyclerView, become
 * public final fields, and getRoot() returns the root.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class SetActivitySearchBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionText;

    public final TextView headerText;

    public final LinearLayout searchBar;

    public final EditText searchInput;

    public final ImageView clearIcon;

    public final RecyclerView recyclerView;

    public final LinearLayout resultLayout;

    public final StateFrameLayout stateLayout;

    public final TextView footerText;

    /**
     * Parameters follow bind()'s lookup order. Two LinearLayout and two TextView parameters are
     * told apart only by position, so swapping a pair compiles but binds the wrong view.
     */
    public SetActivitySearchBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, TextView textView, LinearLayout linearLayout, EditText editText, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout2, StateFrameLayout stateFrameLayout, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.actionText = shapeTextView;
        this.headerText = textView;
        this.searchBar = linearLayout;
        this.searchInput = editText;
        this.clearIcon = imageView;
        this.recyclerView = recyclerView;
        this.resultLayout = linearLayout2;
        this.stateLayout = stateFrameLayout;
        this.footerText = textView2;
    }

  @NonNull
  public static SetActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind() casts. The addView
    // below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.set_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id still set. For example, if state_layout is
    // missing, the seven views before it were found and the message names state_layout.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new SetActivitySearchBinding(rootLayout, actionText, headerText, searchBar, searchInput, clearIcon, recyclerView, resultLayout, stateLayout, footerText);
    }
    // getResourceName gives a name of the form package:id/entry, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
