/*
 * Binds msg_item_tabloid: a ShapeConstraintLayout root with a ConstraintLayout Group, a cover
 * image, two ratio images, and title, author, count and date texts. inflate builds the tree and
 * passes it to bind, which resolves the eight children by id in a fixed order. The constructor
 * runs only when all eight exist; otherwise an exception names the first missing id. getRoot
 * exposes the root for adding to a container.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class MsgItemTabloidBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    /**
     * The Group is looked up like any other child view, so the layout needs R.id.group for bind to
     * succeed.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final RatioImageView firstImage;
    @NonNull
    public final RatioImageView secondImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;

    /**
     * Parameters follow the order bind passes them. The constructor stores them unchecked, so only
     * bind ensures they are non-null.
     */
    public MsgItemTabloidBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull Group group,
                                 @NonNull AppCompatImageView coverImage,
                                 @NonNull RatioImageView firstImage,
                                 @NonNull RatioImageView secondImage,
                                 @NonNull TextView titleText,
                                 @NonNull TextView authorText,
                                 @NonNull TextView countText,
                                 @NonNull TextView dateText) {
        this.rootView = rootView;
        this.group = group;
        this.coverImage = coverImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.countText = countText;
        this.dateText = dateText;
    }

  @NonNull
  public static MsgItemTabloidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemTabloidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching, if requested, is
    // done by addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_item_tabloid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemTabloidBinding bind(@NonNull View rootView) {
    // Every lookup first stores its id, so the id left after a break is the missing one. For
    // example, with cover_image absent, group resolves, id becomes R.id.cover_image, and the
    // search stops before first_image.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      RatioImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      RatioImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.author_text;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // All eight views resolved. The cast throws ClassCastException if the root element is not a
      // ShapeConstraintLayout.
      return new MsgItemTabloidBinding((ShapeConstraintLayout) rootView, group, coverImage, firstImage, secondImage, titleText, authorText, countText, dateText);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
