/*
 * Binds the industry item layout, a ShapeLinearLayout root with a PuHuiBoldFontTextView stored as
 * doudong and an AppCompatTextView rank. inflate loads the layout unattached and calls bind. bind
 * looks up doudong, then tv_rank, and throws a NullPointerException naming the first one absent.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

public final class AlItemAlumniIndustryBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final PuHuiBoldFontTextView doudong;

    @NonNull
    public final AppCompatTextView tvRank;

    public AlItemAlumniIndustryBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull PuHuiBoldFontTextView doudong, @NonNull AppCompatTextView tvRank) {
        this.rootView = rootView;
        this.doudong = doudong;
        this.tvRank = tvRank;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static AlItemAlumniIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemAlumniIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root; the root still takes the parent's
    // layout params when parent is non-null.
    View root = inflater.inflate(R.layout.al_item_alumni_industry, parent, false);
    // Adds the root only when requested, and then parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemAlumniIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doudong;
      PuHuiBoldFontTextView doudongV = ViewBindings.findChildViewById(rootView, id);
      if (doudongV == null) {
        break missingId;
      }
      id = R.id.tv_rank;
      AppCompatTextView tvRankV = ViewBindings.findChildViewById(rootView, id);
      if (tvRankV == null) {
        break missingId;
      }
      // Both children have been found by now, and the root is cast to ShapeLinearLayout.
      return new AlItemAlumniIndustryBinding((ShapeLinearLayout) rootView, doudongV, tvRankV);
    }
    // getResourceName gives the full name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
