/*
 * Binds the views of the activity_choose_city layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and builds the instance; it can also be
 * called directly on a root that is already inflated. The nine child fields and the root are final
 * and set once in the private constructor, so a binding always refers to one view tree. If any
 * child is absent, bind throws instead of returning a partial binding.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavoro.activity.R;
import com.quavoro.activity.resume.choosecity.SideBar;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed root to LinearLayout, so a layout
   * with any other root type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final FrameLayout flMulti;

  @NonNull
  public final SideBar indexBar;

  @NonNull
  public final RecyclerView rvCities;

  @NonNull
  public final RecyclerView rvSelectedCities;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvNotice;

  private ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btConfirm, @NonNull FrameLayout flChoose,
      @NonNull FrameLayout flMulti, @NonNull SideBar indexBar, @NonNull RecyclerView rvCities,
      @NonNull RecyclerView rvSelectedCities, @NonNull StateFrameLayout stateLayout,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.flChoose = flChoose;
    this.flMulti = flMulti;
    this.indexBar = indexBar;
    this.rvCities = rvCities;
    this.rvSelectedCities = rvSelectedCities;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, so the parent only supplies layout params.
    // Attaching, when asked, happens in the next step through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds that view's id. Lookups search only below rootView, never rootView itself.
    // Example: if fl_multi is absent, btConfirm and flChoose resolve, and the third lookup breaks
    // out with id equal to R.id.fl_multi. The message then names that id, and later ids are never
    // checked.
    missingId: {
      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.fl_choose;
      FrameLayout flChoose = ViewBindings.findChildViewById(rootView, id);
      if (flChoose == null) {
        break missingId;
      }

      id = R.id.fl_multi;
      FrameLayout flMulti = ViewBindings.findChildViewById(rootView, id);
      if (flMulti == null) {
        break missingId;
      }

      id = R.id.index_bar;
      SideBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.rv_cities;
      RecyclerView rvCities = ViewBindings.findChildViewById(rootView, id);
      if (rvCities == null) {
        break missingId;
      }

      id = R.id.rv_selected_cities;
      RecyclerView rvSelectedCities = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedCities == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new ActivityChooseCityBinding((LinearLayout) rootView, btConfirm, flChoose, flMulti,
          indexBar, rvCities, rvSelectedCities, stateLayout, titleBar, tvNotice);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
