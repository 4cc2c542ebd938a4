/*
 * Binds the job_oversea_header_layout layout, a LinearLayout root holding a scroll host, a banner
 * pager and its container, a content layout, three round images, a category list and several
 * texts. The inflate overloads end in the three-argument form, which inflates, attaches when
 * asked, and calls bind. bind looks up thirteen children in a fixed order and throws with the
 * resource name of the first one not found. Otherwise it passes them positionally to the
 * constructor, and getRoot returns the root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.baselibrary.widget.NestedScrollableHost;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobOverseaHeaderLayoutBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final ShapeFrameLayout bannerContainer;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final RoundImageView firstImage;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NestedScrollableHost scrollHost;

    @NonNull
    public final RoundImageView secondImage;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RoundImageView thirdImage;

    @NonNull
    public final TextView titleText;

    /**
     * The banner pager arrives as the parameter titlePager and is stored in bannerPager; bind
     * passes the banner_pager lookup in that slot. Argument order must stay in step with bind's
     * call.
     */
    public JobOverseaHeaderLayoutBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final NestedScrollableHost scrollHost,
            @NonNull final BannerViewPager titlePager,
            @NonNull final ShapeFrameLayout bannerContainer,
            @NonNull final ShapeConstraintLayout contentLayout,
            @NonNull final RoundImageView firstImage,
            @NonNull final RoundImageView secondImage,
            @NonNull final RoundImageView thirdImage,
            @NonNull final RecyclerView categoryList,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ShapeTextView actionText,
            @NonNull final TextView firstLabel,
            @NonNull final TextView secondLabel) {
        this.rootLayout = rootView;
        this.scrollHost = scrollHost;
        this.bannerPager = titlePager;
        this.bannerContainer = bannerContainer;
        this.contentLayout = contentLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.categoryList = categoryList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobOverseaHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobOverseaHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // attach is false: the parent only shapes layout params.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobOverseaHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.job_oversea_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobOverseaHeaderLayoutBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      // scroll_host is checked first. If it is among several missing views, the message names it
      // alone.
      id = R.id.scroll_host;
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      // banner_pager is looked up after scroll_host and before banner_container. This order
      // decides which ID is reported when several are missing.
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.banner_container;
      ShapeFrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ShapeConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Each of the three round images is required. A missing second_image is reported even when
      // first_image was found.
      id = R.id.first_image;
      RoundImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      RoundImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      RoundImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // action_text must be a ShapeTextView. A view of another class there throws
      // ClassCastException from the assignment's implicit cast.
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. The root cast throws ClassCastException
      // unless the top element is a LinearLayout.
      return new JobOverseaHeaderLayoutBinding((LinearLayout) rootView, scrollHost, bannerPager, bannerContainer, contentLayout, firstImage, secondImage, thirdImage, categoryList, titleText, subtitleText, actionText, firstLabel, secondLabel);
    }
    // Example: if subtitle_text is missing, nine lookups succeed, id is R.id.subtitle_text, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
