/*
 * Binds the al_item_position_list layout: a RelativeLayout root with a RoundImageView, a
 * SingleLineTagView and six TextViews. inflate creates the view tree and passes it to bind, which
 * resolves the eight children by ID in the order image, tag, then first through sixth text view,
 * before building the binding. A missing child ends the lookups early and bind throws
 * NullPointerException naming that child's resource ID, so only the first absent view in that
 * order is reported.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tagview.SingleLineTagView;

public final class AlItemPositionListBinding implements ViewBinding {

    public final TextView firstTextView;

    public final RelativeLayout rootView;

    public final RoundImageView imageView;

    public final SingleLineTagView tagView;

    public final TextView secondTextView;

    public final TextView thirdTextView;

    public final TextView fourthTextView;

    public final TextView fifthTextView;

    public final TextView sixthTextView;

    /**
     * Assigns the views one to one; the six TextView arguments after the tag view map in order to
     * the first through sixth text view fields.
     */
    public AlItemPositionListBinding(RelativeLayout relativeLayout, RoundImageView roundImageView, SingleLineTagView singleLineTagView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = relativeLayout;
        this.imageView = roundImageView;
        this.tagView = singleLineTagView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
        this.fifthTextView = textView5;
        this.sixthTextView = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * No-parent shorthand: the root is inflated detached and gets no layout params from a parent.
   */
  @NonNull
  public static AlItemPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemPositionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.al_item_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemPositionListBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so a break out of this block leaves it holding the ID
    // of the view that was not found.
    missingId: {
      id = R.id.image_view;
      RoundImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.tag_view;
      SingleLineTagView tagViewV = ViewBindings.findChildViewById(rootView, id);
      if (tagViewV == null) {
        break missingId;
      }
      id = R.id.first_text_view;
      TextView firstTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextViewV == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      TextView secondTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextViewV == null) {
        break missingId;
      }
      id = R.id.third_text_view;
      TextView thirdTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextViewV == null) {
        break missingId;
      }
      id = R.id.fourth_text_view;
      TextView fourthTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextViewV == null) {
        break missingId;
      }
      id = R.id.fifth_text_view;
      TextView fifthTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextViewV == null) {
        break missingId;
      }
      id = R.id.sixth_text_view;
      TextView sixthTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextViewV == null) {
        break missingId;
      }
      // Reached only after all eight views were found; a root that is not a RelativeLayout throws
      // ClassCastException at the cast.
      return new AlItemPositionListBinding((RelativeLayout) rootView, imageViewV, tagViewV, firstTextViewV, secondTextViewV, thirdTextViewV, fourthTextViewV, fifthTextViewV, sixthTextViewV);
    }
    // For example, if the fourth and sixth text views are both absent, the chain stops at
    // R.id.fourth_text_view and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
