/*
 * Inflates one fixed layout and gathers its required views into a single object, splitting two
 * subtrees into nested bindings: QaIncludeQuestionDetailHeaderBinding for the header and
 * QaViewBottomAnswerInputBinding for the bottom input. inflate checks views in a fixed order, with
 * root-level views and each subtree's views tracked by their own id variable. It throws
 * NullPointerException naming the first view it cannot find, so a caller gets either a fully
 * filled binding or an exception. The inflated root is stored twice, as rootView and
 * contentLayout, and getRoot and getRootLayout both return that same view.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.R;
import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.question.ui.widget.QuestionDescText;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.question_export.UserTagTextView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and assigned once by the constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class QaActivityQuestionDetailBinding implements ViewBinding {
  /**
   * When built by inflate this is the same object as contentLayout, since both come from the
   * inflated root.
   */
  public final StateFrameLayout rootView;

  public final AppBarLayout appBar;

  /**
   * Nested binding whose root is the LinearLayout subtree found in inflate, together with the
   * ShapeLoadingBtn and ShapeTextView inside it.
   */
  public final QaViewBottomAnswerInputBinding bottomInput;

  public final LinearLayout bottomLayout;

  public final StateFrameLayout contentLayout;

  /**
   * Nested binding built from a ConstraintLayout subtree; each view it holds was looked up inside
   * that subtree, not across the whole layout.
   */
  public final QaIncludeQuestionDetailHeaderBinding header;

  public final MagicIndicator indicator;

  public final ViewPager2 pager;

  public final Space spacer;

  public final CustomTitleBar titleBar;

  /**
   * Parameters run in a different order from the fields, and several share a type, so a positional
   * call that swaps the two StateFrameLayout arguments still compiles; inflate must follow this
   * signature exactly.
   */
  public QaActivityQuestionDetailBinding(StateFrameLayout rootView,
      AppBarLayout appBar, CustomTitleBar titleBar,
      QaIncludeQuestionDetailHeaderBinding header,
      QaViewBottomAnswerInputBinding bottomInput, MagicIndicator indicator,
      StateFrameLayout contentLayout, LinearLayout bottomLayout,
      Space spacer, ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleBar = titleBar;
    this.header = header;
    this.bottomInput = bottomInput;
    this.indicator = indicator;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.spacer = spacer;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same reference as getRoot, typed as StateFrameLayout so callers can use it without
   * a cast.
   */
  public StateFrameLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is attached nowhere
   * and the layout_ attributes on its XML root are not applied; the caller must add it to a
   * container or window.
   */
  public static QaActivityQuestionDetailBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.qa_activity_question_detail, null, false);
    // Each required view is looked up in turn; a missing one fails with its resource name.
    int id;
    // id is assigned just before each root-level lookup, so when a break lands after this block it
    // still holds the id that failed. For example, if the CustomTitleBar lookup returns null, the
    // two earlier lookups succeeded and id keeps the value set right before it.
    missingId: {
      id = 2131362097;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362601;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362602;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131362953;
      // Fetched as a plain View because its children are checked next under a separate label; it
      // is cast to ConstraintLayout only after all of them are found.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      int headerId;
      // headerId tracks lookups inside the header, and a break out of this block lands on the
      // throw that resolves the name through the header's resources instead of the root's.
      missingHeaderId: {
        headerId = 2131361963;
        // The search starts at header rather than rootView, so only the header's descendants can
        // match.
        AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (firstText == null) {
          break missingHeaderId;
        }

        headerId = 2131361970;
        ShapeTextView shapeText = (ShapeTextView) ViewBindings.findChildViewById(header, headerId);
        if (shapeText == null) {
          break missingHeaderId;
        }

        headerId = 2131361980;
        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (secondText == null) {
          break missingHeaderId;
        }

        headerId = 2131362009;
        AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (thirdText == null) {
          break missingHeaderId;
        }

        headerId = 2131362010;
        AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (fourthText == null) {
          break missingHeaderId;
        }

        headerId = 2131362019;
        AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (fifthText == null) {
          break missingHeaderId;
        }

        headerId = 2131362130;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(header, headerId);
        if (barrier == null) {
          break missingHeaderId;
        }

        headerId = 2131362253;
        ImageView image = (ImageView) ViewBindings.findChildViewById(header, headerId);
        if (image == null) {
          break missingHeaderId;
        }

        headerId = 2131363388;
        IndexView indexView = (IndexView) ViewBindings.findChildViewById(header, headerId);
        if (indexView == null) {
          break missingHeaderId;
        }

        headerId = 2131363759;
        AppCompatTextView extraText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (extraText == null) {
          break missingHeaderId;
        }

        headerId = 2131363769;
        View separator = ViewBindings.findChildViewById(header, headerId);
        if (separator == null) {
          break missingHeaderId;
        }

        headerId = 2131363773;
        QuestionDescText descText = (QuestionDescText) ViewBindings.findChildViewById(header, headerId);
        if (descText == null) {
          break missingHeaderId;
        }

        headerId = 2131363922;
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(header, headerId);
        if (flexboxLayout == null) {
          break missingHeaderId;
        }

        headerId = 2131364153;
        ShapeConstraintLayout shapeLayout = (ShapeConstraintLayout) ViewBindings.findChildViewById(header, headerId);
        if (shapeLayout == null) {
          break missingHeaderId;
        }

        headerId = 2131364306;
        ShapeTextView secondShapeText = (ShapeTextView) ViewBindings.findChildViewById(header, headerId);
        if (secondShapeText == null) {
          break missingHeaderId;
        }

        headerId = 2131364696;
        AppCompatTextView sixthText = (AppCompatTextView) ViewBindings.findChildViewById(header, headerId);
        if (sixthText == null) {
          break missingHeaderId;
        }

        headerId = 2131365030;
        UserTagTextView userTagText = (UserTagTextView) ViewBindings.findChildViewById(header, headerId);
        if (userTagText == null) {
          break missingHeaderId;
        }

        headerId = 2131365177;
        Space headerSpace = (Space) ViewBindings.findChildViewById(header, headerId);
        if (headerSpace == null) {
          break missingHeaderId;
        }

        // The header's own root must be a ConstraintLayout; any other type throws
        // ClassCastException here rather than the missing-view exception.
        QaIncludeQuestionDetailHeaderBinding binding_header = new QaIncludeQuestionDetailHeaderBinding(
            (ConstraintLayout) header, firstText, shapeText, secondText, thirdText, fourthText,
            fifthText, image, indexView, separator, descText, flexboxLayout, shapeLayout,
            secondShapeText, sixthText, userTagText, headerSpace);

        // Root-level lookups resume inside the header block, so break missingId from here leaves
        // that block and reaches the final throw, skipping the header-specific one.
        id = 2131362955;
        View bottomInput = ViewBindings.findChildViewById(rootView, id);
        if (bottomInput == null) {
          break missingId;
        }

        int bottomInputId;
        // bottomInputId plays the same role for the bottom input subtree that headerId plays for
        // the header.
        missingBottomInputId: {
          bottomInputId = 2131364138;
          ShapeLoadingBtn loadingButton = (ShapeLoadingBtn) ViewBindings.findChildViewById(bottomInput, bottomInputId);
          if (loadingButton == null) {
            break missingBottomInputId;
          }

          bottomInputId = 2131364236;
          ShapeTextView bottomText = (ShapeTextView) ViewBindings.findChildViewById(bottomInput, bottomInputId);
          if (bottomText == null) {
            break missingBottomInputId;
          }

          // The bottom input subtree's root must be a LinearLayout, or ClassCastException is
          // thrown.
          QaViewBottomAnswerInputBinding binding_bottomInput = new QaViewBottomAnswerInputBinding(
              (LinearLayout) bottomInput, loadingButton, bottomText);

          // From inside both inner blocks, break missingId skips the bottom-input and header
          // throws and goes straight to the root-level one.
          id = 2131363498;
          MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
          if (indicator == null) {
            break missingId;
          }

          id = 2131363760;
          CoordinatorLayout nestedScrollView = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
          if (nestedScrollView == null) {
            break missingId;
          }

          // No lookup is needed here: the inflated root is itself the StateFrameLayout, and the
          // cast throws ClassCastException if the layout's root is any other type.
          StateFrameLayout contentLayout = (StateFrameLayout) rootView;

          id = 2131364508;
          LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (bottomLayout == null) {
            break missingId;
          }

          id = 2131365178;
          Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
          if (spacer == null) {
            break missingId;
          }

          id = 2131365196;
          ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
          if (pager == null) {
            break missingId;
          }

          // contentLayout fills both the rootView and contentLayout parameters, which is why the
          // two fields point to the same view after inflate.
          return new QaActivityQuestionDetailBinding(contentLayout, appBar, titleBar,
              binding_header, binding_bottomInput, indicator, contentLayout, bottomLayout, spacer,
              pager);
        }
        // Reached only by a break out of the bottom-input block; the name comes from the last
        // bottomInputId tried, resolved through bottomInput's resources.
        String missingId = bottomInput.getResources().getResourceName(bottomInputId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      String missingId = header.getResources().getResourceName(headerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached by every break missingId at any nesting depth; id holds the last root-level id
    // assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
