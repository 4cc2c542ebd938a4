/*
 * Binds the msg_item_position_in_to layout: a ConstraintLayout root with a round logo image, a
 * single-line tag view, and title, address and salary texts. inflate creates the view tree and
 * always ends in bind. bind resolves the five children by id and either builds the binding or
 * throws naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

public final class MsgItemPositionInToBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView logo;
    @NonNull
    public final SingleLineTagView tagView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView salaryText;

    /**
     * Arguments are stored without checks, in the order bind supplies them. A direct caller is
     * responsible for passing non-null views.
     */
    public MsgItemPositionInToBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RoundImageView logo,
                                      @NonNull SingleLineTagView tagView,
                                      @NonNull TextView titleText,
                                      @NonNull TextView addressText,
                                      @NonNull TextView salaryText) {
        this.rootView = rootView;
        this.logo = logo;
        this.tagView = tagView;
        this.titleText = titleText;
        this.addressText = addressText;
        this.salaryText = salaryText;
    }

  @NonNull
  public static MsgItemPositionInToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemPositionInToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches; the addView below does. A null parent combined with attachToParent
    // true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.msg_item_position_in_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemPositionInToBinding bind(@NonNull View rootView) {
    // Each id assignment comes before its lookup, so a break leaves id pointing at the missing
    // view. For example, if logo succeeds and tag_view is absent, id is R.id.tag_view and the
    // message names tag_view.
    int id;
    missingId: {
      id = R.id.logo;
      RoundImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tag_view;
      SingleLineTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      // All five children were found. The cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new MsgItemPositionInToBinding((ConstraintLayout) rootView, logo, tagView, titleText, addressText, salaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
