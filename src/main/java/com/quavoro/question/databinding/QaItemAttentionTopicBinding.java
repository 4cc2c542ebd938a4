/*
 * Binds a list item with a RelativeLayout root and three text views: count, subtitle and title.
 * The inflate overloads build the view and call bind, and bind can also be used on a view created
 * elsewhere. Lookups go count, subtitle, title, and the first missing id is reported by resource
 * name in a NullPointerException.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class QaItemAttentionTopicBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    public QaItemAttentionTopicBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView count, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The RelativeLayout root is the view to add to a list or container.
        return rootView;
    }

  @NonNull
  public static QaItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemAttentionTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is this item's root and not parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.qa_item_attention_topic, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemAttentionTopicBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so the exception always names the view that was null.
    // If only subtitle is missing, the title lookup never runs.
    missingId: {
      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the item root is not a RelativeLayout.
      return new QaItemAttentionTopicBinding((RelativeLayout) rootView, count, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
