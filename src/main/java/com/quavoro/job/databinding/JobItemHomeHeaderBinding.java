/*
 * Collects the views of the home header item: a LinearLayout root, a banner area (pager, indicator
 * row, container and button), a nested binding for the included hr_face layout, two round avatars,
 * six icons, five entry rows and five titles. inflate creates the layout and passes its root to
 * bind. bind looks up each id in order, hands the include to JobIncludeHrFace2fBinding.bind, and
 * constructs the binding only when every lookup succeeds. All fields are final and set once in the
 * constructor.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.roundview.RoundImageView;

public final class JobItemHomeHeaderBinding implements ViewBinding {
    public final ImageView bannerButton;

    /**
     * This is the view passed to bind, cast to LinearLayout, and the one getRoot returns.
     */
    public final LinearLayout rootLayout;

    public final LinearLayout indicatorLayout;

    public final BannerViewPager bannerPager;

    public final FrameLayout bannerContainer;

    /**
     * This field holds a nested binding rather than a View, so the included layout's children are
     * reached through hrFace.
     */
    public final JobIncludeHrFace2fBinding hrFace;

    public final RoundImageView avatarOne;

    public final RoundImageView avatarTwo;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final LinearLayout entryOne;

    public final LinearLayout entryTwo;

    public final LinearLayout entryThree;

    public final LinearLayout entryFour;

    public final LinearLayout entryFive;

    public final TextView titleOne;

    public final TextView titleTwo;

    public final TextView titleThree;

    public final TextView titleFour;

    public final TextView titleFive;

    /**
     * Parameters are positional: root, indicator, pager, container, nested binding, two avatars,
     * six icons, five entries, five titles, and bannerButton last even though it is the first
     * field. Many neighbours share a type, so a reordering in the call from bind would compile yet
     * swap views between fields.
     */
    public JobItemHomeHeaderBinding(LinearLayout linearLayout,
            LinearLayout linearLayout2,
            BannerViewPager bannerViewPager,
            FrameLayout frameLayout,
            JobIncludeHrFace2fBinding jobIncludeHrFace2fBinding,
            RoundImageView roundImageView,
            RoundImageView roundImageView2,
            ImageView imageView,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            LinearLayout linearLayout3,
            LinearLayout linearLayout4,
            LinearLayout linearLayout5,
            LinearLayout linearLayout6,
            LinearLayout linearLayout7,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5, ImageView bannerButton) {
        this.bannerButton = bannerButton;
        this.rootLayout = linearLayout;
        this.indicatorLayout = linearLayout2;
        this.bannerPager = bannerViewPager;
        this.bannerContainer = frameLayout;
        this.hrFace = jobIncludeHrFace2fBinding;
        this.avatarOne = roundImageView;
        this.avatarTwo = roundImageView2;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.iconSix = imageView6;
        this.entryOne = linearLayout3;
        this.entryTwo = linearLayout4;
        this.entryThree = linearLayout5;
        this.entryFour = linearLayout6;
        this.entryFive = linearLayout7;
        this.titleOne = textView;
        this.titleTwo = textView2;
        this.titleThree = textView3;
        this.titleFour = textView4;
        this.titleFive = textView5;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters here; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.job_item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so the code after the block can report the first
    // missing view; the checks run in the order listed and end with banner_button.
    missingId: {
      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.hr_face;
      // The include is first found as a plain View and checked like the others; only then is it
      // given to the nested binding's bind.
      View hrFaceView = ViewBindings.findChildViewById(rootView, id);
      if (hrFaceView == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates out of this method, and the ids after
      // hr_face are then never tried.
      JobIncludeHrFace2fBinding hrFace = JobIncludeHrFace2fBinding.bind(hrFaceView);

      id = R.id.avatar_one;
      RoundImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.avatar_two;
      RoundImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      ImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      ImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      id = R.id.entry_one;
      LinearLayout entryOne = ViewBindings.findChildViewById(rootView, id);
      if (entryOne == null) {
        break missingId;
      }

      id = R.id.entry_two;
      LinearLayout entryTwo = ViewBindings.findChildViewById(rootView, id);
      if (entryTwo == null) {
        break missingId;
      }

      id = R.id.entry_three;
      LinearLayout entryThree = ViewBindings.findChildViewById(rootView, id);
      if (entryThree == null) {
        break missingId;
      }

      id = R.id.entry_four;
      LinearLayout entryFour = ViewBindings.findChildViewById(rootView, id);
      if (entryFour == null) {
        break missingId;
      }

      id = R.id.entry_five;
      LinearLayout entryFive = ViewBindings.findChildViewById(rootView, id);
      if (entryFive == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.banner_button;
      ImageView bannerButton = ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with bannerButton passed last to match its final
      // parameter; the root cast requires the layout to inflate to a LinearLayout.
      return new JobItemHomeHeaderBinding((LinearLayout) rootView, indicatorLayout, bannerPager, bannerContainer, hrFace, avatarOne, avatarTwo, iconOne, iconTwo, iconThree, iconFour, iconFive, iconSix, entryOne, entryTwo, entryThree, entryFour, entryFive, titleOne, titleTwo, titleThree, titleFour, titleFive, bannerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view up to entry_five exists but title_one does not, id equals
    // R.id.title_one at the break and the message names that resource, even if later titles are
    // also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
