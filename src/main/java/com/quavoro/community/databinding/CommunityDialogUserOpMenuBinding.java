/*
 * Gives typed access to the user operation menu dialog: a ShapeLinearLayout root and four
 * AppCompatTextView items. inflate builds the layout and delegates to bind. bind resolves item_one
 * through item_four in order and throws a NullPointerException for the first one missing, so a
 * binding returned from bind has all four items. getRoot returns the root it was built from.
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

public final class CommunityDialogUserOpMenuBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView itemOne;

    @NonNull
    public final AppCompatTextView itemTwo;

    @NonNull
    public final AppCompatTextView itemThree;

    @NonNull
    public final AppCompatTextView itemFour;

    /**
     * Copies the five references with no checks; the presence guarantee comes only from bind.
     */
    public CommunityDialogUserOpMenuBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull AppCompatTextView itemOne, @NonNull AppCompatTextView itemTwo,
            @NonNull AppCompatTextView itemThree, @NonNull AppCompatTextView itemFour) {
        this.rootLayout = rootLayout;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

  @NonNull
  public static CommunityDialogUserOpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogUserOpMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only guides layout params here; attaching is done by addView, which throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_user_op_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogUserOpMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so after a break it names the item that was not found.
    missingId: {
      // Items are checked in the order item_one, item_two, item_three, item_four.
      id = R.id.item_one;
      AppCompatTextView itemOneFound = ViewBindings.findChildViewById(rootView, id);
      if (itemOneFound == null) {
        break missingId;
      }

      id = R.id.item_two;
      AppCompatTextView itemTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoFound == null) {
        break missingId;
      }

      id = R.id.item_three;
      AppCompatTextView itemThreeFound = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeFound == null) {
        break missingId;
      }

      id = R.id.item_four;
      AppCompatTextView itemFourFound = ViewBindings.findChildViewById(rootView, id);
      if (itemFourFound == null) {
        break missingId;
      }
      // Reached only when all four items were found. The root must be a ShapeLinearLayout or this
      // cast throws ClassCastException.
      return new CommunityDialogUserOpMenuBinding((ShapeLinearLayout) rootView, itemOneFound, itemTwoFound, itemThreeFound, itemFourFound);
    }
    // Example: with item_two and item_four both missing, the break happens at item_two, so only
    // item_two is named, and item_three and item_four are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
