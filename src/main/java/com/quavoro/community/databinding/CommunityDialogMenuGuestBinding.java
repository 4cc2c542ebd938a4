/*
 * Gives typed access to the guest menu dialog: a ShapeLinearLayout root with three
 * AppCompatTextView items. inflate creates the tree and passes its root to bind. bind resolves
 * first_item, second_item and third_item in that order and throws a NullPointerException naming
 * the first one it cannot find, so every returned instance has all three items.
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

public final class CommunityDialogMenuGuestBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstItem;

    @NonNull
    public final AppCompatTextView secondItem;

    @NonNull
    public final AppCompatTextView thirdItem;

    /**
     * Copies the four references without checks. Instances built here by hand skip the presence
     * checks that bind performs.
     */
    public CommunityDialogMenuGuestBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull AppCompatTextView firstItem, @NonNull AppCompatTextView secondItem,
            @NonNull AppCompatTextView thirdItem) {
        this.rootLayout = rootLayout;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

  @NonNull
  public static CommunityDialogMenuGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogMenuGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; attaching, if requested, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.community_dialog_menu_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogMenuGuestBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so after a break it identifies the missing view.
    // Lookups after the failing one are skipped.
    missingId: {
      id = R.id.first_item;
      AppCompatTextView firstItemFound = ViewBindings.findChildViewById(rootView, id);
      if (firstItemFound == null) {
        break missingId;
      }

      id = R.id.second_item;
      AppCompatTextView secondItemFound = ViewBindings.findChildViewById(rootView, id);
      if (secondItemFound == null) {
        break missingId;
      }

      id = R.id.third_item;
      AppCompatTextView thirdItemFound = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemFound == null) {
        break missingId;
      }
      // The root must be a ShapeLinearLayout; otherwise this cast throws ClassCastException even
      // though every item was found.
      return new CommunityDialogMenuGuestBinding((ShapeLinearLayout) rootView, firstItemFound, secondItemFound, thirdItemFound);
    }
    // Example: with third_item absent, the first two lookups pass and the message ends with
    // third_item's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
