/*
 * Binds the msg_item_chat_position layout: a LinearLayout root with an ImageView, a divider View,
 * a SingleLineTagView and six TextViews, all nine required. inflate builds the tree, and bind
 * looks the children up in a fixed order. bind builds the holder only when every one is found;
 * otherwise it throws with the first missing ID's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.tagview.SingleLineTagView;

public final class MsgItemChatPositionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final ImageView iconImage;
    public final View divider;
    public final SingleLineTagView tagView;
    public final TextView titleText;
    public final TextView companyText;
    public final TextView salaryText;
    public final TextView cityText;
    public final TextView experienceText;
    public final TextView educationText;
    /**
     * Parameter order matches the lookup order in bind, after the root. The six TextViews share a
     * type, so a misplaced argument would compile yet bind the wrong view.
     */
    public MsgItemChatPositionBinding(
        LinearLayout rootLayout,
        ImageView iconImage,
        View divider,
        SingleLineTagView tagView,
        TextView titleText,
        TextView companyText,
        TextView salaryText,
        TextView cityText,
        TextView experienceText,
        TextView educationText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.tagView = tagView;
        this.titleText = titleText;
        this.companyText = companyText;
        this.salaryText = salaryText;
        this.cityText = cityText;
        this.experienceText = experienceText;
        this.educationText = educationText;
    }

  @NonNull
  public static MsgItemChatPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static MsgItemChatPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_chat_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatPositionBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tag_view;
      // The found view is cast to SingleLineTagView on assignment. A different widget with this ID
      // throws ClassCastException rather than the missing-view error.
      SingleLineTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.company_text;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.experience_text;
      TextView experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      return new MsgItemChatPositionBinding(rootLayout, iconImage, divider, tagView, titleText, companyText, salaryText, cityText, experienceText, educationText);
    }
    // Example: if salary_text is absent, the first five lookups succeed and id is
    // R.id.salary_text. The remaining three lookups are skipped, and the message ends with
    // id/salary_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
