/*
 * Binds the fragment_community_about layout, a NestedScrollView root with four TextViews, to a
 * holder whose public final fields give direct access to them. inflate creates the tree and
 * delegates to bind. bind finds the four children by ID and throws with the first missing ID's
 * resource name.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class FragmentCommunityAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSex;

  private FragmentCommunityAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCity, @NonNull TextView tvNickname, @NonNull TextView tvSchool,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvNickname = tvNickname;
    this.tvSchool = tvSchool;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_community_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv_city, tv_nickname, tv_school, tv_sex. A layout missing both
    // tv_school and tv_sex reports only tv_school.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast, otherwise ClassCastException follows
      // the successful lookups.
      return new FragmentCommunityAboutBinding((NestedScrollView) rootView, tvCity, tvNickname,
          tvSchool, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
