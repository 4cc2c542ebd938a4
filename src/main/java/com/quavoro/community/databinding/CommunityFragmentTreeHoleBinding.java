/*
 * Gives typed access to the tree hole fragment layout: a FrameLayout root with fifteen required
 * children, among them image and text views, a LottieAnimationView, a nested content FrameLayout,
 * two ShapeTextView buttons, a CustomTitleBar, a ShapeView, a plain View, a ViewPager2 and a
 * WelcomeTipsView. inflate builds the layout and passes its root to bind. bind checks all fifteen
 * ids in a fixed order and throws a NullPointerException naming the first one missing, so a
 * binding it returns holds every child. getRoot returns the FrameLayout root.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.community.ui.view.WelcomeTipsView;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class CommunityFragmentTreeHoleBinding implements ViewBinding {

    /**
     * The layout's root FrameLayout, which is separate from contentFrame and is what getRoot
     * returns.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView shareImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * A FrameLayout child found under content_frame; it is not the root, even though both are
     * FrameLayouts.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Space spaceView;

    @NonNull
    public final ShapeTextView postButton;

    @NonNull
    public final ShapeTextView publishButton;

    @NonNull
    public final AppCompatTextView noticeText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final ShapeView backgroundView;

    /**
     * Typed only as View, so no widget-specific methods are available without a cast.
     */
    @NonNull
    public final View emptyView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final WelcomeTipsView tipsView;

    /**
     * Sixteen arguments stored in order with no checks. Several share a type, such as the two
     * AppCompatImageViews, the three AppCompatTextViews and the two ShapeTextViews, so a swapped
     * argument at a call site compiles and silently swaps fields.
     */
    public CommunityFragmentTreeHoleBinding(@NonNull FrameLayout rootLayout,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull LottieAnimationView animationView, @NonNull FrameLayout contentFrame,
            @NonNull Space spaceView, @NonNull ShapeTextView postButton,
            @NonNull ShapeTextView publishButton, @NonNull AppCompatTextView noticeText,
            @NonNull CustomTitleBar titleBar, @NonNull ShapeView backgroundView,
            @NonNull View emptyView, @NonNull ViewPager2 viewPager,
            @NonNull WelcomeTipsView tipsView) {
        this.rootLayout = rootLayout;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.contentFrame = contentFrame;
        this.spaceView = spaceView;
        this.postButton = postButton;
        this.publishButton = publishButton;
        this.noticeText = noticeText;
        this.titleBar = titleBar;
        this.backgroundView = backgroundView;
        this.emptyView = emptyView;
        this.viewPager = viewPager;
        this.tipsView = tipsView;
    }

  @NonNull
  public static CommunityFragmentTreeHoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentTreeHoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call; the addView below does it and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_fragment_tree_hole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentTreeHoleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so a break out of this labeled block leaves id
    // naming the first missing child, and the lookups after it are skipped.
    missingId: {
      // The search runs back_image, share_image, title_text, subtitle_text, animation_view,
      // content_frame, space_view, post_button, publish_button, notice_text, title_bar,
      // background_view, empty_view, view_pager, tips_view. This order decides which id is
      // reported when several are absent.
      id = R.id.back_image;
      AppCompatImageView backImageFound = ViewBindings.findChildViewById(rootView, id);
      if (backImageFound == null) {
        break missingId;
      }

      id = R.id.share_image;
      AppCompatImageView shareImageFound = ViewBindings.findChildViewById(rootView, id);
      if (shareImageFound == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFound == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextFound == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationViewFound = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFound == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrameFound = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameFound == null) {
        break missingId;
      }

      id = R.id.space_view;
      Space spaceViewFound = ViewBindings.findChildViewById(rootView, id);
      if (spaceViewFound == null) {
        break missingId;
      }

      id = R.id.post_button;
      ShapeTextView postButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (postButtonFound == null) {
        break missingId;
      }

      id = R.id.publish_button;
      ShapeTextView publishButtonFound = ViewBindings.findChildViewById(rootView, id);
      if (publishButtonFound == null) {
        break missingId;
      }

      id = R.id.notice_text;
      AppCompatTextView noticeTextFound = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextFound == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBarFound = ViewBindings.findChildViewById(rootView, id);
      if (titleBarFound == null) {
        break missingId;
      }

      id = R.id.background_view;
      ShapeView backgroundViewFound = ViewBindings.findChildViewById(rootView, id);
      if (backgroundViewFound == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Although typed only as View, empty_view is still required, and its absence makes bind
      // throw.
      View emptyViewFound = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewFound == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPagerFound = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerFound == null) {
        break missingId;
      }

      id = R.id.tips_view;
      WelcomeTipsView tipsViewFound = ViewBindings.findChildViewById(rootView, id);
      if (tipsViewFound == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups succeed. The root must be a FrameLayout, and the
      // arguments follow the constructor's order, with the root first.
      return new CommunityFragmentTreeHoleBinding((FrameLayout) rootView, backImageFound, shareImageFound, titleTextFound, subtitleTextFound, animationViewFound, contentFrameFound, spaceViewFound, postButtonFound, publishButtonFound, noticeTextFound, titleBarFound, backgroundViewFound, emptyViewFound, viewPagerFound, tipsViewFound);
    }
    // Example: if both title_bar and view_pager are missing, bind passes the first ten ids, breaks
    // at title_bar as the eleventh, and names only title_bar. The last four ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
