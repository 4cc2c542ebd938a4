/*
 * Binds the activity_resume_detail layout, a LinearLayout root, to typed fields for the remind
 * icon, text and layout, a line view, a MagicIndicator, a ViewPager2 and the title bar. inflate
 * builds the tree and bind resolves the seven IDs in a fixed order. It builds the binding only
 * when every view is found and otherwise throws with the first missing ID.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityResumeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRemindIcon;

  @NonNull
  public final View lineView;

  /**
   * Comes from the net.lucode.hackware.magicindicator library, so the layout must declare that
   * exact class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvRemindCopywriting;

  /**
   * The AndroidX ViewPager2; bind only finds it and sets no adapter, so adapter setup happens
   * wherever the binding is used.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityResumeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRemindIcon, @NonNull View lineView,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout remindLayout,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvRemindCopywriting,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivRemindIcon = ivRemindIcon;
    this.lineView = lineView;
    this.magicIndicator = magicIndicator;
    this.remindLayout = remindLayout;
    this.titleBar = titleBar;
    this.tvRemindCopywriting = tvRemindCopywriting;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not produce LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind gets the layout root; if attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_resume_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order; if remind_layout and view_pager are both missing,
      // remind_layout is the one reported.
      id = R.id.iv_remind_icon;
      ImageView ivRemindIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindIcon == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_remind_copywriting;
      TextView tvRemindCopywriting = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindCopywriting == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast needs the root to be a
      // LinearLayout.
      return new ActivityResumeDetailBinding((LinearLayout) rootView, ivRemindIcon, lineView,
          magicIndicator, remindLayout, titleBar, tvRemindCopywriting, viewPager);
    }
    // getResourceName turns the failing ID into a readable name for the exception, e.g. ending in
    // id/view_pager if only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
