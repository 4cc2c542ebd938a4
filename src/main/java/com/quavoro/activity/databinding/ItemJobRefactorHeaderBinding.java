/*
 * Gives typed access to the item_job_refactor_header layout, a LinearLayout root. Its twenty-six
 * bound descendants include a banner pager, ad views, a RecyclerView, a notice text and five
 * numbered sets of LinearLayout, ImageView and TextView. inflate builds the tree and hands the
 * root to bind. bind looks up every child by ID, stops at the first absent one and throws naming
 * it; otherwise it passes all the views to the private constructor.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.baselibrary.widget.NestedScrollableHost;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.ratioimageview.RatioImageView;

public final class ItemJobRefactorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayoutGroup;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout groupAd;

  @NonNull
  public final LinearLayout groupTv;

  @NonNull
  public final RatioImageView ivAd;

  @NonNull
  public final ImageFilterView ivBannerBg;

  @NonNull
  public final ImageView ivCloseAd;

  @NonNull
  public final ImageView ivFifth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final TextView liveAdTitle;

  @NonNull
  public final RecyclerView liveList;

  @NonNull
  public final LinearLayout llFifth;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  /**
   * Imported from baselibrary's shapeView package, not the com.quavoro.shape.widget ShapeTextView
   * used by ItemHomeRemmendLiveBinding.
   */
  @NonNull
  public final ShapeTextView noticeContent;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  /**
   * Parameters are positional and many share a type, such as the five ImageViews and five
   * TextViews. Swapping two arguments in the call from bind still compiles but binds the wrong
   * views.
   */
  private ItemJobRefactorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayoutGroup, @NonNull BannerViewPager bannerView,
      @NonNull FrameLayout groupAd, @NonNull LinearLayout groupTv, @NonNull RatioImageView ivAd,
      @NonNull ImageFilterView ivBannerBg, @NonNull ImageView ivCloseAd,
      @NonNull ImageView ivFifth, @NonNull ImageView ivFirst, @NonNull ImageView ivFourth,
      @NonNull ImageView ivSecond, @NonNull ImageView ivThird, @NonNull TextView liveAdTitle,
      @NonNull RecyclerView liveList, @NonNull LinearLayout llFifth, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout llFourth, @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull ShapeTextView noticeContent,
      @NonNull TextView tvFifth, @NonNull TextView tvFirst, @NonNull TextView tvFourth,
      @NonNull TextView tvSecond, @NonNull TextView tvThird) {
    // Every field is final and set once here, so a binding keeps the views found at bind time; a
    // re-inflated layout needs a new binding.
    this.rootView = rootView;
    this.adLayoutGroup = adLayoutGroup;
    this.bannerView = bannerView;
    this.groupAd = groupAd;
    this.groupTv = groupTv;
    this.ivAd = ivAd;
    this.ivBannerBg = ivBannerBg;
    this.ivCloseAd = ivCloseAd;
    this.ivFifth = ivFifth;
    this.ivFirst = ivFirst;
    this.ivFourth = ivFourth;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.liveAdTitle = liveAdTitle;
    this.liveList = liveList;
    this.llFifth = llFifth;
    this.llFirst = llFirst;
    this.llFourth = llFourth;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.nestedScrollableHost = nestedScrollableHost;
    this.noticeContent = noticeContent;
    this.tvFifth = tvFifth;
    this.tvFirst = tvFirst;
    this.tvFourth = tvFourth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobRefactorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobRefactorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_job_refactor_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobRefactorHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the ID that failed. Lookups follow
    // field order, so if both iv_ad and tv_third are missing, the message names iv_ad.
    missingId: {
      id = R.id.ad_layout_group;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the local type, so a view of the wrong class under a matching ID throws
      // ClassCastException instead of breaking.
      LinearLayout adLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutGroup == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.group_ad;
      FrameLayout groupAd = ViewBindings.findChildViewById(rootView, id);
      if (groupAd == null) {
        break missingId;
      }

      id = R.id.group_tv;
      LinearLayout groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      RatioImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_banner_bg;
      ImageFilterView ivBannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerBg == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      ImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.iv_fifth;
      ImageView ivFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivFifth == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_fourth;
      ImageView ivFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivFourth == null) {
        break missingId;
      }

      id = R.id.iv_second;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.iv_third;
      ImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.live_ad_title;
      TextView liveAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveAdTitle == null) {
        break missingId;
      }

      id = R.id.live_list;
      RecyclerView liveList = ViewBindings.findChildViewById(rootView, id);
      if (liveList == null) {
        break missingId;
      }

      id = R.id.ll_fifth;
      LinearLayout llFifth = ViewBindings.findChildViewById(rootView, id);
      if (llFifth == null) {
        break missingId;
      }

      // The numbered views are each looked up by their own ID; bind does not check how llFirst,
      // ivFirst and tvFirst sit relative to one another.
      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_fourth;
      LinearLayout llFourth = ViewBindings.findChildViewById(rootView, id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      // This ID constant is camel-case, unlike its snake-case neighbours, and is matched exactly
      // as written; renaming the ID in the layout alone would make this lookup break out.
      id = R.id.nestedScrollableHost;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.notice_content;
      ShapeTextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.tv_fifth;
      TextView tvFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvFifth == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_fourth;
      TextView tvFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvFourth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed. The LinearLayout cast of the root comes
      // last, so any missing child is reported before a wrong root type would be.
      return new ItemJobRefactorHeaderBinding((LinearLayout) rootView, adLayoutGroup, bannerView,
          groupAd, groupTv, ivAd, ivBannerBg, ivCloseAd, ivFifth, ivFirst, ivFourth, ivSecond,
          ivThird, liveAdTitle, liveList, llFifth, llFirst, llFourth, llSecond, llThird,
          nestedScrollableHost, noticeContent, tvFifth, tvFirst, tvFourth, tvSecond, tvThird);
    }
    // The message carries the full resource name, ending in id/notice_content when that view is
    // the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
