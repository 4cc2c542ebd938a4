/*
 * Binds course_item_community_sub, whose root is a ShapeConstraintLayout. bind looks up nine
 * children by ID in a fixed order: tag_text, title_text, avatar, animation, footer_layout,
 * like_text, status_text, count_text, date_text. Each is required, and the first one not found
 * ends the search with its resource name in a NullPointerException. When all are found, they go to
 * the constructor in the same order, after the root.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CourseItemCommunitySubBinding implements ViewBinding {
    public final RoundImageView avatar;

    /**
     * A Lottie view found by the ID animation; the binding only holds the reference and does not
     * start or load any animation.
     */
    public final LottieAnimationView animation;

    public final TextView countText;

    public final TextView dateText;

    public final ShapeLinearLayout footerLayout;

    public final TextView likeText;

    public final ShapeConstraintLayout root;

    /**
     * tagText and statusText are typed ShapeTextView in bind as well, so the view carrying either
     * ID must be a ShapeTextView or the assignment in bind throws ClassCastException.
     */
    public final ShapeTextView statusText;

    public final ShapeTextView tagText;

    public final TextView titleText;

    /**
     * Ten parameters, root first and then the children in lookup order, each stored in the field
     * of the same name.
     */
    public CourseItemCommunitySubBinding(ShapeConstraintLayout root, ShapeTextView tagText, TextView titleText, RoundImageView avatar, LottieAnimationView animation, ShapeLinearLayout footerLayout, TextView likeText, ShapeTextView statusText, TextView countText, TextView dateText) {
        this.root = root;
        this.tagText = tagText;
        this.titleText = titleText;
        this.avatar = avatar;
        this.animation = animation;
        this.footerLayout = footerLayout;
        this.likeText = likeText;
        this.statusText = statusText;
        this.countText = countText;
        this.dateText = dateText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseItemCommunitySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemCommunitySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout root; attaching to parent, when asked, is
    // done separately.
    View root = inflater.inflate(R.layout.course_item_community_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemCommunitySubBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so the throw below names the view that was missing. If
    // like_text is absent, for example, the message names like_text even though the five earlier
    // lookups succeeded.
    missingId: {
      id = R.id.tag_text;
      ShapeTextView tagTextV = ViewBindings.findChildViewById(rootView, id);
      if (tagTextV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.avatar;
      RoundImageView avatarV = ViewBindings.findChildViewById(rootView, id);
      if (avatarV == null) {
        break missingId;
      }
      id = R.id.animation;
      LottieAnimationView animationV = ViewBindings.findChildViewById(rootView, id);
      if (animationV == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      ShapeLinearLayout footerLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (footerLayoutV == null) {
        break missingId;
      }
      id = R.id.like_text;
      TextView likeTextV = ViewBindings.findChildViewById(rootView, id);
      if (likeTextV == null) {
        break missingId;
      }
      id = R.id.status_text;
      ShapeTextView statusTextV = ViewBindings.findChildViewById(rootView, id);
      if (statusTextV == null) {
        break missingId;
      }
      id = R.id.count_text;
      TextView countTextV = ViewBindings.findChildViewById(rootView, id);
      if (countTextV == null) {
        break missingId;
      }
      id = R.id.date_text;
      TextView dateTextV = ViewBindings.findChildViewById(rootView, id);
      if (dateTextV == null) {
        break missingId;
      }
      return new CourseItemCommunitySubBinding((ShapeConstraintLayout) rootView, tagTextV, titleTextV, avatarV, animationV, footerLayoutV, likeTextV, statusTextV, countTextV, dateTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
