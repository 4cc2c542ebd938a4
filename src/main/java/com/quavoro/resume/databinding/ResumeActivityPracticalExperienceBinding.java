/*
 * Inflates the practical-experience layout and binds four title-content items, three text views,
 * three dividers, the title bar and an included online-resume button block. The root is a
 * LinearLayoutCompat. inflate creates the tree, optionally attaches it, and calls bind. bind finds
 * the included block's root first and hands it to that block's own bind before resolving the rest
 * of the ids in order. Any missing id among this screen's own lookups becomes a
 * NullPointerException naming that id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeActivityPracticalExperienceBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * Nested binding created from the included block's root, so its views live under that root
   * rather than under rootView directly.
   */
  @NonNull
  public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TitleContentNextView itemOne;

  @NonNull
  public final TitleContentNextView itemTwo;

  @NonNull
  public final TitleContentNextView itemThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TitleContentNextView itemFour;

  @NonNull
  public final View divider3;

  /**
   * Parameter order follows the lookup order in bind, with itemFour after the two text views.
   * Several neighbours share a type, so swapping two TitleContentNextView or View arguments would
   * still compile but bind the wrong views.
   */
  public ResumeActivityPracticalExperienceBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons, @NonNull TextView textOne,
      @NonNull View divider1, @NonNull View divider2, @NonNull CustomTitleBar titleBar,
      @NonNull TitleContentNextView itemOne, @NonNull TitleContentNextView itemTwo,
      @NonNull TitleContentNextView itemThree, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TitleContentNextView itemFour,
      @NonNull View divider3) {
    this.rootView = rootView;
    this.onlineResumeButtons = onlineResumeButtons;
    this.textOne = textOne;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleBar = titleBar;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.itemFour = itemFour;
    this.divider3 = divider3;
  }

  @NonNull
  public static ResumeActivityPracticalExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivityPracticalExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. attachToRoot false keeps the returned view as the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.resume_activity_practical_experience, parent, false);
    // A true flag needs a non-null parent, and the root is appended before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivityPracticalExperienceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break names the first view not found.
    missingId: {
      id = R.id.online_resume_buttons;
      View onlineResumeButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (onlineResumeButtonsView == null) {
        break missingId;
      }
      // The included block is bound before the screen's other views are searched. An exception
      // from that bind leaves the method at once and skips the message below.
      ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons = ResumeLayoutOnlineResumeBtnBinding.bind(onlineResumeButtonsView);

      id = R.id.text_one;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.text_two;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      TitleContentNextView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayoutCompat.
      return new ResumeActivityPracticalExperienceBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, onlineResumeButtons, textOne, divider1, divider2, titleBar, itemOne, itemTwo, itemThree, textTwo, textThree, itemFour, divider3);
    }
    // Example: with item_three missing, the lookups up to item_two succeed, id is R.id.item_three
    // at the break, and text_two, text_three, item_four and divider3 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
