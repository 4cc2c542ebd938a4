/*
 * Binds a list item with a ConstraintLayout root and four text views: count, subtitle, time and
 * title. The inflate overloads create the item and call bind, while bind alone can wrap an item
 * view that already exists, such as one being recycled. bind resolves the children in the order
 * count, subtitle, time, title. It throws a NullPointerException with the resource name of the
 * first one absent, so a returned binding always holds all four.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QaItemAttentionQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView count;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView time;

    @NonNull
    public final AppCompatTextView title;

    /**
     * All four children share the type AppCompatTextView, so their positions in this call decide
     * which field each view lands in. A swap compiles without complaint.
     */
    public QaItemAttentionQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView time, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.count = count;
        this.subtitle = subtitle;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemAttentionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the view has no parent layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemAttentionQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the returned view is the item root. Attaching at this
    // point would make inflate return parent instead.
    View root = inflater.inflate(R.layout.qa_item_attention_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemAttentionQuestionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, a layout
    // lacking only time reports the time id after count and subtitle have been found.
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

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the item root is not a ConstraintLayout.
      return new QaItemAttentionQuestionBinding((ConstraintLayout) rootView, count, subtitle, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
