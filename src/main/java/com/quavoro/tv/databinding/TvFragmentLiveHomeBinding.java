/*
 * Binds a layout whose root is a NestedScrollableHost wrapping a ViewPager2. inflate creates the
 * tree and bind finds the pager by id, casting the root to NestedScrollableHost.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.tv.ui.sxhbase.widget.NestedScrollableHost;

public final class TvFragmentLiveHomeBinding implements ViewBinding {

@NonNull
public final NestedScrollableHost root;

@NonNull
public final ViewPager2 viewPager;

public TvFragmentLiveHomeBinding(@NonNull NestedScrollableHost rootView,
        @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.viewPager = viewPager;
}

  @NonNull
  public static TvFragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentLiveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching is done afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.tv_fragment_live_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentLiveHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_pager is the only lookup, so it is the only id this bind can report as missing.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollableHost makes this cast throw
      // ClassCastException.
      return new TvFragmentLiveHomeBinding((NestedScrollableHost) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
