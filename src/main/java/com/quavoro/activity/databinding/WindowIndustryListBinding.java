/*
 * Binds the window_industry_list layout to typed fields. inflate builds the view tree from the
 * layout resource and hands it to bind, which finds the confirm button, the reset button and the
 * recycler view by ID and wraps them together with the root. If any of the three is absent, bind
 * throws and names the missing resource, so a caller gets either a fully populated binding or an
 * exception.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavoro.activity.R;

public final class WindowIndustryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final MaterialButton btReset;

  @NonNull
  public final RecyclerView recyclerView;

  private WindowIndustryListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull MaterialButton btReset,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btReset = btReset;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view passed to bind, cast there to LinearLayout.
    return rootView;
  }

  @NonNull
  public static WindowIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is done
    // separately so the binding is created the same way either way.
    View root = inflater.inflate(R.layout.window_industry_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowIndustryListBinding bind(@NonNull View rootView) {
    // Tracks the ID of the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so breaking out of the block leaves id at the view
    // that failed; for example, a missing bt_reset leaves id equal to R.id.bt_reset for the error
    // message.
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_reset;
      MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
      if (btReset == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new WindowIndustryListBinding((LinearLayout) rootView, btConfirm, btReset,
          recyclerView);
    }
    // getResourceName turns the numeric ID back into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
