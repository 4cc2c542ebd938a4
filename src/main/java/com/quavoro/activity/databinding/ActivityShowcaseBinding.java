/*
 * Binds the activity_showcase layout, a LinearLayout with a delete button, three ShowCaseTitleView
 * rows, a ShapeTextView button, a RecyclerView, a title bar and a text view. inflate produces the
 * tree and passes its root to bind. bind looks up each child by ID and builds the binding, or
 * throws naming the first ID it could not find. Instances hold only the final view references set
 * in the private constructor.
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

import com.quavoro.activity.R;
import com.quavoro.activity.resume.showcase.view.ShowCaseTitleView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.shapeView.ShapeTextView;

@SuppressWarnings("unused")
public final class ActivityShowcaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ShowCaseTitleView itemDesc;

  @NonNull
  public final ShowCaseTitleView itemLink;

  @NonNull
  public final ShowCaseTitleView itemName;

  @NonNull
  public final ShapeTextView okBtn;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvTitlePic;

  private ActivityShowcaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull ShowCaseTitleView itemDesc, @NonNull ShowCaseTitleView itemLink,
      @NonNull ShowCaseTitleView itemName, @NonNull ShapeTextView okBtn,
      @NonNull RecyclerView rvPic, @NonNull CustomTitleBar titleBar, @NonNull TextView tvTitlePic) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemDesc = itemDesc;
    this.itemLink = itemLink;
    this.itemName = itemName;
    this.okBtn = okBtn;
    this.rvPic = rvPic;
    this.titleBar = titleBar;
    this.tvTitlePic = tvTitlePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the
    // addView call below decides attachment. That call throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.activity_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowcaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with a single break to the shared error path.
    // id is set before each search, so it holds the ID being looked for at the moment of the
    // break.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The three ShowCaseTitleView rows are checked one by one. With item_desc found but
      // item_link missing, the lookups stop at item_link and item_name is never searched.
      id = R.id.item_desc;
      ShowCaseTitleView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_link;
      ShowCaseTitleView itemLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLink == null) {
        break missingId;
      }

      id = R.id.item_name;
      ShowCaseTitleView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      ShapeTextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title_pic;
      TextView tvTitlePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePic == null) {
        break missingId;
      }

      // The cast runs after all eight views are found and throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityShowcaseBinding((LinearLayout) rootView, btnDelete, itemDesc, itemLink,
          itemName, okBtn, rvPic, titleBar, tvTitlePic);
    }
    // The message carries the full resource name, for example com.quavoro.activity:id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
