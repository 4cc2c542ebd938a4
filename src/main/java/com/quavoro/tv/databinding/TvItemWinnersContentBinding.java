/*
 * Binds tv_item_winners_content: a LinearLayout root with two TextViews stored as name and prize.
 * inflate builds the tree, attaches it on request and passes it to bind, which finds text_view as
 * name and second_text_view as prize. The first missing child ends the search with a
 * NullPointerException naming its ID.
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

public final class TvItemWinnersContentBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView name;

    public final TextView prize;

    /**
     * name and prize have the same type, so swapping the arguments compiles without
     * error.
     */
    public TvItemWinnersContentBinding(LinearLayout rootView, TextView name, TextView prize) {
        this.rootView = rootView;
        this.name = name;
        this.prize = prize;
    }

  @NonNull
  public static TvItemWinnersContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemWinnersContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps root as the LinearLayout that bind casts; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tv_item_winners_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemWinnersContentBinding bind(@NonNull View rootView) {
    int id;
    // id follows the lookups: with both present a binding is returned, with text_view missing the
    // message reports R.id.text_view, and with only second_text_view missing it reports
    // R.id.second_text_view.
    missingId: {
      id = R.id.text_view;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      return new TvItemWinnersContentBinding((LinearLayout) rootView, name, prize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
