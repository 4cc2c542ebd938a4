/*
 * Gives typed access to the message container fragment layout: a LinearLayout root holding a
 * MagicIndicator and a ViewPager2. inflate creates the layout and calls bind. bind finds indicator
 * and then pager, and throws a NullPointerException naming the first absent id. The binding only
 * exposes the two views and does not link them.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommunityFragmentMessageContianerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Stores the three views without validation; use bind for the presence checks.
     */
    public CommunityFragmentMessageContianerBinding(@NonNull LinearLayout rootLayout,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.pager = pager;
    }

  @NonNull
  public static CommunityFragmentMessageContianerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentMessageContianerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the explicit addView below.
    View root = inflater.inflate(R.layout.community_fragment_message_contianer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentMessageContianerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming the missing view; the indicator is checked before
    // the pager.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicatorFound = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFound == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pagerFound = ViewBindings.findChildViewById(rootView, id);
      if (pagerFound == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type throws ClassCastException.
      return new CommunityFragmentMessageContianerBinding((LinearLayout) rootView, indicatorFound, pagerFound);
    }
    // If both views are missing, only indicator is reported, because pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
