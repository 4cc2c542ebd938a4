/*
 * Binds the tv_view_planet_company layout, whose root is itself a RingView, plus one child
 * RingView found by id. inflate builds the tree and bind checks for that child.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tv.ui.selvatro.widget.RingView;

public final class TvViewPlanetCompanyBinding implements ViewBinding {
    /**
     * firstRing is the layout root, not a looked-up child: bind casts rootView into it and getRoot
     * returns it.
     */
    public final RingView firstRing;
    public final RingView secondRing;

    public TvViewPlanetCompanyBinding(
            RingView firstRing,
            RingView secondRing) {
        this.firstRing = firstRing;
        this.secondRing = secondRing;
    }

  @NonNull
  public static TvViewPlanetCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewPlanetCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tv_view_planet_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewPlanetCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // second_ring is the only id searched, so a missing child is the only case that throws here.
      id = R.id.second_ring;
      RingView secondRing = ViewBindings.findChildViewById(rootView, id);
      if (secondRing == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RingView.
      return new TvViewPlanetCompanyBinding((RingView) rootView, secondRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return firstRing;
    }

}
