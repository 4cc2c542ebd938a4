/*
 * Binds the msg_item_hot_talking layout, a ConstraintLayout root holding a title view and two text
 * views. Both inflate overloads build the view tree and end in bind. bind looks up the three
 * children by id and calls the constructor only when all of them are found, so every field of a
 * returned binding is non-null. getRoot hands back the stored root.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MsgItemHotTalkingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    public MsgItemHotTalkingBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull AppCompatTextView titleView,
                                    @NonNull TextView firstTextView,
                                    @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

  @NonNull
  public static MsgItemHotTalkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHotTalkingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done by hand below, so a null parent works unless attachToParent is true, in which case
    // parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.msg_item_hot_talking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHotTalkingBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup returns null and the code breaks out of the
    // missingId block, id still holds the absent view's id. The first view missing in the order
    // title, first, second is the one reported.
    int id;
    missingId: {
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MsgItemHotTalkingBinding((ConstraintLayout) rootView, titleView, firstTextView, secondTextView);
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
