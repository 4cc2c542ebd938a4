/*
 * Binds msg_view_invite_tab. inflate builds the tree and passes it to bind. bind resolves icon,
 * tab_text and indicator in that order and calls the constructor only when all three are found;
 * otherwise it throws naming the first missing id. getRoot returns the stored root.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeView;

/**
 * A tab view: a ConstraintLayout root holding an icon, tabText and a ShapeView indicator, all final.
 */
public final class MsgViewInviteTabBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView tabText;
    /**
     * The indicator is found by R.id.indicator. Like the other fields, it is non-null in any
     * binding that bind returns.
     */
    @NonNull
    public final ShapeView indicator;

    /**
     * Arguments must come in this order; each is stored as given.
     */
    public MsgViewInviteTabBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView icon,
                                   @NonNull AppCompatTextView tabText,
                                   @NonNull ShapeView indicator) {
        this.rootView = rootView;
        this.icon = icon;
        this.tabText = tabText;
        this.indicator = indicator;
    }

  @NonNull
  public static MsgViewInviteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewInviteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. attachToParent true is honoured by addView below, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.msg_view_invite_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewInviteTabBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so a break leaves it on the failing one. With icon
    // present and tab_text absent, the message names tab_text, and indicator is never looked up.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tab_text;
      AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.indicator;
      ShapeView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new MsgViewInviteTabBinding((ConstraintLayout) rootView, icon, tabText, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
