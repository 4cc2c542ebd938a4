/*
 * Binds the three required children of the activity_choose_industry layout (a button, a
 * RecyclerView and a TextView) to final fields under a LinearLayout root. inflate creates the
 * layout and delegates to bind. bind resolves each child by id and builds the instance through the
 * private constructor, or throws naming the first id it cannot find.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavoro.activity.R;

public final class ActivityChooseIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectedNum;

  private ActivityChooseIndustryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull RecyclerView rvList,
      @NonNull TextView tvSelectedNum) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.rvList = rvList;
    this.tvSelectedNum = tvSelectedNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is added to it
    // afterwards, and only if attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseIndustryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bt_confirm, rv_list, tv_selected_num. The first null result exits
    // the block with id still set to that view, so only one missing id is ever reported, even when
    // several are absent.
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; the lookups above never search
      // rootView itself.
      return new ActivityChooseIndustryBinding((LinearLayout) rootView, btConfirm, rvList,
          tvSelectedNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
