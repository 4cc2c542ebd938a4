/*
 * Inflates the personal-info editing layout and resolves its required views into final fields,
 * including a nested binding for the included resolver-button block. The lookups run in a fixed
 * order inside one labeled block. The first missing id ends the search and becomes a
 * NullPointerException naming that id. The included block is handled on its own: its root must be
 * found under the screen root, and its two inner views are then searched under that included root.
 * Callers get the finished binding from inflate and reach the tree through getRoot or
 * getRootLayout.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;
import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne;
import com.quavoro.resume.widget.TitleContentNextView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeActivityEditPersonalInfoBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TitleContentNextView firstItem;

  @NonNull
  public final TitleContentNextView secondItem;

  @NonNull
  public final TitleContentNextView thirdItem;

  @NonNull
  public final TitleContentNextView fourthItem;

  @NonNull
  public final TextEditBoxOne editBox;

  @NonNull
  public final TitleContentNextView fifthItem;

  @NonNull
  public final RoundImageView avatar;

  /**
   * Wraps the included button block, whose inner views are looked up under the included root
   * rather than under this screen's root.
   */
  @NonNull
  public final ResumeLayoutResolverBtnBinding resolverButtons;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView hintText;

  public ResumeActivityEditPersonalInfoBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull LinearLayout contentLayout, @NonNull TitleContentNextView firstItem,
      @NonNull TitleContentNextView secondItem, @NonNull TitleContentNextView thirdItem,
      @NonNull TitleContentNextView fourthItem, @NonNull TextEditBoxOne editBox,
      @NonNull TitleContentNextView fifthItem, @NonNull RoundImageView avatar,
      @NonNull ResumeLayoutResolverBtnBinding resolverButtons,
      @NonNull CustomTitleBar titleBar, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.editBox = editBox;
    this.fifthItem = fifthItem;
    this.avatar = avatar;
    this.resolverButtons = resolverButtons;
    this.titleBar = titleBar;
    this.hintText = hintText;
  }

  @NonNull
  public static ResumeActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the returned view is the layout's own root, which the final
    // cast expects to be a LinearLayoutCompat.
    View rootView = inflater.inflate(R.layout.resume_activity_edit_personal_info, null, false);
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failed one. The code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.first_item;
      TitleContentNextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      TitleContentNextView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      TitleContentNextView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      TitleContentNextView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // The field is named editBox but is found by fourth_item_edit_box, so renaming the id in the
      // layout means changing this lookup too.
      id = R.id.fourth_item_edit_box;
      TextEditBoxOne editBox = ViewBindings.findChildViewById(rootView, id);
      if (editBox == null) {
        break missingId;
      }

      id = R.id.fifth_item;
      TitleContentNextView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.resolver_buttons;
      View resolverBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (resolverBtnRoot == null) {
        break missingId;
      }
      // Binds the children of the included resolver button layout.
      int resolverId = R.id.primary_button;
      // resolverId tracks the inner lookups separately from id. A failure inside the included
      // block therefore reports the inner id, not resolver_buttons, which was found.
      AppPrimaryButton resolverPrimaryButton = ViewBindings.findChildViewById(resolverBtnRoot, resolverId);
      ShapeTextView resolverShapeText = null;
      // shape_text is searched only when primary_button was found. Otherwise resolverShapeText
      // stays null and resolverId still names primary_button.
      if (resolverPrimaryButton != null) {
        resolverId = R.id.shape_text;
        resolverShapeText = ViewBindings.findChildViewById(resolverBtnRoot, resolverId);
      }
      // Example: primary button present and shape text absent leaves resolverId on shape_text, so
      // the exception names shape_text. This path throws directly instead of breaking out, because
      // id still holds the resolver_buttons id, which did resolve.
      if (resolverPrimaryButton == null || resolverShapeText == null) {
        String missingResolverId = resolverBtnRoot.getResources().getResourceName(resolverId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResolverId));
      }
      // The included root is cast to LinearLayoutCompat and passed in two argument positions of
      // the nested binding's constructor. A different root type in the included layout throws
      // ClassCastException here.
      LinearLayoutCompat resolverLayout = (LinearLayoutCompat) resolverBtnRoot;
      ResumeLayoutResolverBtnBinding resolverButtons = new ResumeLayoutResolverBtnBinding(resolverLayout,
          resolverPrimaryButton, resolverShapeText, resolverLayout);

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.v_bottom_blank;
      AppCompatTextView vBottomBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBlank == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root cast throws ClassCastException if the
      // layout's top element is not a LinearLayoutCompat.
      return new ResumeActivityEditPersonalInfoBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView,
          contentLayout, firstItem, secondItem, thirdItem, fourthItem, editBox, fifthItem, avatar,
          resolverButtons, titleBar, hintText);
    }
    // Runs only after a break. getResourceName returns the package:type/entry form and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
