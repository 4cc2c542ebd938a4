/*
 * Gives typed access to the RelativeLayout root and twelve child views of the deliver-recommend
 * list item, set once in the constructor into final fields. Callers either inflate, which creates
 * the layout and passes its root to bind, or call bind directly on a view they already inflated.
 * bind resolves every child id in a fixed order and constructs the binding only when all twelve
 * are found; otherwise it throws before any binding object exists.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.tagview.SingleLineTagView;

public final class JobItemDeliverRecommendBinding implements ViewBinding {

    public final RelativeLayout rootLayout;

    public final AppCompatImageView icon;

    public final View divider;

    public final FrameLayout imageContainer;

    public final RoundImageView avatar;

    public final SingleLineTagView tagView;

    public final TextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView company;

    public final TextView location;

    public final TextView date;

    public final SalaryView salary;

    public final View actionView;

    /**
     * Parameter order matches the order in which bind looks the views up; swapping two views of
     * the same type, such as title and location (both TextView), would still compile but store
     * them in the wrong fields.
     */
    public JobItemDeliverRecommendBinding(
            RelativeLayout rootLayout,
            AppCompatImageView icon,
            View divider,
            FrameLayout imageContainer,
            RoundImageView avatar,
            SingleLineTagView tagView,
            TextView title,
            AppCompatTextView subtitle,
            AppCompatTextView company,
            TextView location,
            TextView date,
            SalaryView salary,
            View actionView
    ) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.divider = divider;
        this.imageContainer = imageContainer;
        this.avatar = avatar;
        this.tagView = tagView;
        this.title = title;
        this.subtitle = subtitle;
        this.company = company;
        this.location = location;
        this.date = date;
        this.salary = salary;
        this.actionView = actionView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemDeliverRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemDeliverRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemDeliverRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used here only for layout parameters; whether the root joins it is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.job_item_deliver_recommend, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so
      // callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemDeliverRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; on the first null the block is left, and
    // getResourceName turns that numeric id into a resource name for the message. Example: if icon
    // and divider are found but image_container is not, id equals R.id.image_container at the
    // break and only that view is named.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_container;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tag_view;
      SingleLineTagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.company;
      AppCompatTextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.salary;
      SalaryView salary = ViewBindings.findChildViewById(rootView, id);
      if (salary == null) {
        break missingId;
      }

      id = R.id.action_view;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // The root cast requires the layout to inflate to a RelativeLayout; all child lookups have
      // passed by now, so a root of another type surfaces as ClassCastException rather than the
      // missing-view message.
      return new JobItemDeliverRecommendBinding((RelativeLayout) rootView, icon, divider, imageContainer, avatar, tagView, title, subtitle, company, location, date, salary, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so a renamed or deleted id in the layout fails
    // at bind time rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
