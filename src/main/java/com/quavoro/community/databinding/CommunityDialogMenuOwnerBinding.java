/*
 * Gives typed access to the owner menu dialog: a ShapeLinearLayout root holding one ShapeTextView
 * item and one AppCompatTextView item. Calls run from inflate to bind, which finds shape_item and
 * then text_item. If either is missing, bind throws a NullPointerException with the readable
 * resource name, so a returned binding always holds both items.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityDialogMenuOwnerBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final ShapeTextView shapeItem;

    @NonNull
    public final AppCompatTextView textItem;

    /**
     * Stores the three views as passed; nothing here verifies that they come from this layout.
     */
    public CommunityDialogMenuOwnerBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeTextView shapeItem, @NonNull AppCompatTextView textItem) {
        this.rootLayout = rootLayout;
        this.shapeItem = shapeItem;
        this.textItem = textItem;
    }

  @NonNull
  public static CommunityDialogMenuOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogMenuOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_menu_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogMenuOwnerBinding bind(@NonNull View rootView) {
    int id;
    // A break from either check lands after this block with id set to the view that was not found.
    missingId: {
      id = R.id.shape_item;
      ShapeTextView shapeItemFound = ViewBindings.findChildViewById(rootView, id);
      if (shapeItemFound == null) {
        break missingId;
      }

      id = R.id.text_item;
      AppCompatTextView textItemFound = ViewBindings.findChildViewById(rootView, id);
      if (textItemFound == null) {
        break missingId;
      }
      // Reached only when both items were found; the cast needs the root to be a
      // ShapeLinearLayout.
      return new CommunityDialogMenuOwnerBinding((ShapeLinearLayout) rootView, shapeItemFound, textItemFound);
    }
    // If both items are missing, only shape_item is reported, because it is checked first and
    // text_item is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
