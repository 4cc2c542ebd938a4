/*
 * Binds tv_item_winners_title: a LinearLayout root and one TextView, found under the text_view ID
 * and stored as title. Both inflate overloads end in bind, which throws a NullPointerException
 * naming text_view when that child is absent.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TvItemWinnersTitleBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView title;

    public TvItemWinnersTitleBinding(LinearLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

  @NonNull
  public static TvItemWinnersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemWinnersTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_winners_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemWinnersTitleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be R.id.text_view when the break is taken.
    missingId: {
      id = R.id.text_view;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not a missing-view error.
      return new TvItemWinnersTitleBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
