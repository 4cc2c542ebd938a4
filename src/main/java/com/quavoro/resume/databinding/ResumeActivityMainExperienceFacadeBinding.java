/*
 * Binds a LinearLayout-rooted layout into public final fields: three separator views, three
 * LinearLayout sections, seven TextViews and a CustomTitleBar. inflate builds the view tree and
 * passes it to bind. bind finds each child by ID in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first ID not found. Once bind returns, every field is
 * non-null and none can be reassigned.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.R;

public final class ResumeActivityMainExperienceFacadeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View separatorOne;

  public final View separatorThree;

  public final View separatorTwo;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutThree;

  public final LinearLayout layoutTwo;

  public final TextView textFive;

  public final TextView textFour;

  public final TextView textOne;

  public final TextView textSeven;

  public final TextView textSix;

  public final TextView textThree;

  public final TextView textTwo;

  public final CustomTitleBar titleBar;

  /**
   * Parameters are positional and ordered differently from the lookups in bind; for example
   * separatorThree comes before separatorTwo and textFive before textFour. A caller must follow
   * this list, not the search order.
   */
  private ResumeActivityMainExperienceFacadeBinding(LinearLayout rootView,
      View separatorOne, View separatorThree, View separatorTwo,
      LinearLayout layoutOne, LinearLayout layoutThree,
      LinearLayout layoutTwo, TextView textFive, TextView textFour,
      TextView textOne, TextView textSeven, TextView textSix,
      TextView textThree, TextView textTwo, CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.separatorOne = separatorOne;
    this.separatorThree = separatorThree;
    this.separatorTwo = separatorTwo;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textThree = textThree;
    this.textTwo = textTwo;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ResumeActivityMainExperienceFacadeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes from the XML are not
    // applied during inflation.
    return inflate(inflater, null, false);
  }

  public static ResumeActivityMainExperienceFacadeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added with addView
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.OooOOOo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ResumeActivityMainExperienceFacadeBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID just searched.
    missingId: {
      // Search order is separators, title bar, sections, then texts. When several views are
      // absent, this order decides which ID is reported.
      id = R.id.OooOo0o;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }

      id = R.id.OooOoo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.OooOooO;
      View separatorThree = ViewBindings.findChildViewById(rootView, id);
      if (separatorThree == null) {
        break missingId;
      }

      id = R.id.o0000O;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.o000oo0O;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.o000oo0o;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.o000ooOO;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.o00;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.o00O0o0O;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.o00O0o0o;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.o00O0oo0;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.o00O0oo;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.o00OOOo;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.o00OOOoO;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. The cast needs a
      // LinearLayout root and fails with ClassCastException otherwise.
      return new ResumeActivityMainExperienceFacadeBinding((LinearLayout) rootView, separatorOne,
          separatorThree, separatorTwo, layoutOne, layoutThree, layoutTwo, textFive, textFour,
          textOne, textSeven, textSix, textThree, textTwo, titleBar);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
