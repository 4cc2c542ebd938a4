/*
 * Binds a NestedScrollView layout holding three LinearLayouts and three RecyclerViews into final
 * fields. inflate loads the layout unattached, optionally adds it to the parent, and calls bind.
 * bind finds each child by id in field order and either builds the binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class AlFragmentAlumniDeliverBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    public AlFragmentAlumniDeliverBinding(NestedScrollView nestedScrollView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3) {
        this.rootView = nestedScrollView;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.firstRecyclerView = recyclerView;
        this.secondRecyclerView = recyclerView2;
        this.thirdRecyclerView = recyclerView3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlFragmentAlumniDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlFragmentAlumniDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.al_fragment_alumni_deliver, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlFragmentAlumniDeliverBinding bind(@NonNull View rootView) {
    int id;
    // All three layouts are searched before any list, so if a layout and a list are both absent,
    // the layout's id is the one reported.
    missingId: {
      id = R.id.first_layout;
      LinearLayout firstLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (firstLayoutV == null) {
        break missingId;
      }
      id = R.id.second_layout;
      LinearLayout secondLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (secondLayoutV == null) {
        break missingId;
      }
      id = R.id.third_layout;
      LinearLayout thirdLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayoutV == null) {
        break missingId;
      }
      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerViewV == null) {
        break missingId;
      }
      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerViewV == null) {
        break missingId;
      }
      id = R.id.third_recycler_view;
      RecyclerView thirdRecyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerViewV == null) {
        break missingId;
      }
      // The root must be a NestedScrollView for this cast to succeed.
      return new AlFragmentAlumniDeliverBinding((NestedScrollView) rootView, firstLayoutV, secondLayoutV, thirdLayoutV, firstRecyclerViewV, secondRecyclerViewV, thirdRecyclerViewV);
    }
    // id still holds the failed lookup's id, and getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
