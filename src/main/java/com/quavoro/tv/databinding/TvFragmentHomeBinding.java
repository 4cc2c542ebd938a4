/*
 * Binds the home fragment layout: a ConstraintLayout root holding a MagicIndicator and a
 * ViewPager2. inflate builds the tree and bind resolves both children by id, so callers get them
 * as typed fields without lookups of their own.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TvFragmentHomeBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final MagicIndicator magicIndicator;

@NonNull
public final ViewPager2 viewPager;

public TvFragmentHomeBinding(@NonNull ConstraintLayout rootView,
        @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
}

  @NonNull
  public static TvFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached so root stays the ConstraintLayout. addView, used only
    // when attachToParent is true, needs parent to be non-null.
    View root = inflater.inflate(R.layout.tv_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run indicator first, then pager, so a missing magic_indicator is reported even if
      // view_pager is also absent.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TvFragmentHomeBinding((ConstraintLayout) rootView, magicIndicator, viewPager);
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
