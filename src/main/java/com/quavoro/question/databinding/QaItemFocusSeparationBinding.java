/*
 * Binds a separator item with a FrameLayout root and a plain View divider. The inflate overloads
 * inflate and bind in one step. bind throws a NullPointerException with the divider's resource
 * name if that id is absent.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class QaItemFocusSeparationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View divider;

    /**
     * The divider comes before the root in the parameter list, the reverse of the other bindings
     * here. Both parameters accept View-typed arguments in different positions, so callers must
     * keep this order.
     */
    public QaItemFocusSeparationBinding(@NonNull View divider, @NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemFocusSeparationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemFocusSeparationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the returned view is the FrameLayout root and not parent.
    View root = inflater.inflate(R.layout.qa_item_focus_separation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemFocusSeparationBinding bind(@NonNull View rootView) {
    int id;
    // Only the divider is looked up, so any failure names the divider id.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The arguments follow the constructor's divider-then-root order. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new QaItemFocusSeparationBinding(divider, (FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
