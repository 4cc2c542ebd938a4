/*
 * Builds a typed view holder for the education-experience screen. inflate creates the layout,
 * optionally adds it to a parent, and hands the root to bind, which resolves every required child
 * into a final field. bind can also be called directly on a view inflated elsewhere, as long as
 * that view contains all the ids. The online-resume button block is an included layout, and its
 * own binding is built by delegating to that binding's bind on the included root. Lookups run in a
 * fixed order and stop at the first missing id, which is reported through a NullPointerException.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivityEducationExperienceBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * Nested binding built from the included block's root, not from this screen's root.
   */
  @NonNull
  public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons;

  @NonNull
  public final ChooseTypeView chooseType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider1;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextEditBoxOne editBox;

  @NonNull
  public final TitleContentNextView itemOne;

  @NonNull
  public final TitleContentNextView itemTwo;

  @NonNull
  public final TitleContentNextView itemThree;

  @NonNull
  public final TitleContentNextView itemFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  /**
   * Only stores views that were already resolved; it does no lookups or null checks itself, so
   * bind is the path that guarantees every field refers to a found view.
   */
  public ResumeActivityEducationExperienceBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons,
      @NonNull ChooseTypeView chooseType, @NonNull TextView titleText, @NonNull View divider1,
      @NonNull CustomTitleBar titleBar, @NonNull TextEditBoxOne editBox,
      @NonNull TitleContentNextView itemOne, @NonNull TitleContentNextView itemTwo,
      @NonNull TitleContentNextView itemThree, @NonNull TitleContentNextView itemFour,
      @NonNull TextView textOne, @NonNull AppCompatTextView textTwo, @NonNull TextView textThree,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7) {
    this.rootView = rootView;
    this.onlineResumeButtons = onlineResumeButtons;
    this.chooseType = chooseType;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.titleBar = titleBar;
    this.editBox = editBox;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
  }

  @NonNull
  public static ResumeActivityEducationExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityEducationExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes can become layout params. attachToRoot
    // is false so inflate returns the layout root itself rather than the parent, and attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.resume_activity_education_experience, parent, false);
    // When attachToParent is true the root is added as parent's last child, so a non-null parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so a failing lookup throws with the view already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ResumeActivityEducationExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. A null result breaks out with id naming that view, and
    // the views after it are not searched.
    missingId: {
      id = R.id.online_resume_buttons;
      View onlineResumeButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeButtonsView == null) {
        break missingId;
      }
      // Delegates the included block's inner lookups to that binding's bind. Any exception it
      // raises passes straight out of this method instead of going through the message below.
      ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeButtonsView);

      id = R.id.choose_type;
      ChooseTypeView chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.edit_box;
      TextEditBoxOne editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.item_one;
      TitleContentNextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      TitleContentNextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_three;
      TitleContentNextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      TitleContentNextView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      // Reached once all nineteen child lookups have succeeded. The root cast throws
      // ClassCastException if the layout's top element is not a LinearLayoutCompat.
      return new ResumeActivityEducationExperienceBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, onlineResumeButtons, chooseType, titleText, divider1, titleBar, editBox, itemOne, itemTwo, itemThree, itemFour, textOne, textTwo, textThree, divider2, divider3, divider4, divider5, divider6, divider7);
    }
    // Example: if divider4 is absent, the lookups up to divider3 succeed, id is R.id.divider4 at
    // the break, and the message names divider4. divider5 through divider7 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
