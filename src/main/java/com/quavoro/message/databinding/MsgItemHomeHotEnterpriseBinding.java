/*
 * Binds the msg_item_home_hot_enterprise layout, which holds a DragRecyclerView list and an
 * AppCompatTextView title under a RelativeLayout root. inflate hands the inflated root to bind,
 * which throws a NullPointerException naming whichever of the two ids is absent first.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.message.ui.home.widget.DragRecyclerView;

public final class MsgItemHomeHotEnterpriseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final DragRecyclerView enterpriseList;

    @androidx.annotation.NonNull
    public final AppCompatTextView titleText;

    /**
     * The title is passed before the list here, the opposite of the order bind finds them in.
     */
    public MsgItemHomeHotEnterpriseBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull AppCompatTextView titleText, @androidx.annotation.NonNull DragRecyclerView enterpriseList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.enterpriseList = enterpriseList;
    }

  @NonNull
  public static MsgItemHomeHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached; parent only feeds layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.msg_item_home_hot_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeHotEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // enterprise_list is searched first, so if both views are absent the message names
    // enterprise_list; title_text is only searched once the list is found.
    missingId: {
      id = R.id.enterprise_list;
      DragRecyclerView enterpriseList = ViewBindings.findChildViewById(rootView, id);
      if (enterpriseList == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MsgItemHomeHotEnterpriseBinding((RelativeLayout) rootView, titleText, enterpriseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
