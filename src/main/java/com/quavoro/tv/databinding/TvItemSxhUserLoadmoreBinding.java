/*
 * Binds tv_item_sxh_user_loadmore: a FrameLayout root holding a LoadMoreLoadingView and a
 * TextView. inflate creates the tree, adds it to parent only when asked, and passes the root to
 * bind. bind finds the loading view and then the text view, throwing a NullPointerException naming
 * the first ID it cannot find.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.paging.LoadMoreLoadingView;

public final class TvItemSxhUserLoadmoreBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final LoadMoreLoadingView loadingView;

    public final TextView textView;

    public TvItemSxhUserLoadmoreBinding(FrameLayout rootView, LoadMoreLoadingView loadingView, TextView textView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.textView = textView;
    }

  @NonNull
  public static TvItemSxhUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSxhUserLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_sxh_user_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSxhUserLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    // If the loading view exists but text_view does not, the break leaves id at R.id.text_view,
    // and that resource name goes into the message.
    missingId: {
      id = R.id.loading_view;
      LoadMoreLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a wrong root type shows up as a
      // ClassCastException.
      return new TvItemSxhUserLoadmoreBinding((FrameLayout) rootView, loadingView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
