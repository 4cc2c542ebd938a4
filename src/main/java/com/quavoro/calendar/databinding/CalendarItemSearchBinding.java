/*
 * Binds a search-result row: a LinearLayoutCompat root containing a separator, two Groups, an
 * image, a ShapeConstraintLayout content area, a nested LinearLayoutCompat result area, a TextView
 * and five AppCompatTextViews. bind looks up those twelve children by ID in constructor order. The
 * first that returns null ends the search with a NullPointerException naming its resource;
 * otherwise bind builds the binding around the cast root. Both inflate overloads feed the freshly
 * inflated root into bind.
 */
package com.quavoro.calendar.databinding;

import com.quavoro.calendar.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Thirteen public final view fields, one of them the root, fixed at construction; field
 * declaration order does not match constructor or lookup order.
 */
public final class CalendarItemSearchBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatTextView actionTextView;

    @NonNull
    public final ShapeConstraintLayout contentLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final Group secondaryGroup;

    /**
     * Shares LinearLayoutCompat with rootLayout but is a separate child found by ID, not the root.
     */
    @NonNull
    public final LinearLayoutCompat resultLayout;

    @NonNull
    public final AppCompatTextView subtitleTextView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final AppCompatTextView titleTextView;

    @NonNull
    public final AppCompatTextView dateTextView;

    /**
     * Repeated types let a misordered call compile: two Groups, rootView and resultLayout as
     * LinearLayoutCompat, and five AppCompatTextViews in the order title, subtitle, time, action, date.
     */
    public CalendarItemSearchBinding(@NonNull LinearLayoutCompat rootView, @NonNull View separatorView,
                                     @NonNull Group group, @NonNull Group secondaryGroup, @NonNull AppCompatImageView imageView,
                                     @NonNull ShapeConstraintLayout contentLayout, @NonNull LinearLayoutCompat resultLayout,
                                     @NonNull TextView textView, @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView subtitleTextView,
                                     @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView actionTextView,
                                     @NonNull AppCompatTextView dateTextView) {
        super();
        this.rootLayout = rootView;
        this.separatorView = separatorView;
        this.group = group;
        this.secondaryGroup = secondaryGroup;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.resultLayout = resultLayout;
        this.textView = textView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.timeTextView = timeTextView;
        this.actionTextView = actionTextView;
        this.dateTextView = dateTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static CalendarItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the inflated root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.calendar_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemSearchBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it still names the view that was missing, so an
    // absent time text view leaves it at R.id.time_text_view.
    int id;
    missingId: {
      id = R.id.separator_view;
      // Declared as plain View, so this lookup can fail only on absence, not on type.
      View separatorViewV = ViewBindings.findChildViewById(rootView, id);
      if (separatorViewV == null) {
        break missingId;
      }
      id = R.id.group;
      Group groupV = ViewBindings.findChildViewById(rootView, id);
      if (groupV == null) {
        break missingId;
      }
      id = R.id.secondary_group;
      Group secondaryGroupV = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroupV == null) {
        break missingId;
      }
      id = R.id.image_view;
      AppCompatImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.content_layout;
      // The content area is required like every other child; a row layout without it fails here
      // even if all earlier lookups succeeded.
      ShapeConstraintLayout contentLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutV == null) {
        break missingId;
      }
      id = R.id.result_layout;
      LinearLayoutCompat resultLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (resultLayoutV == null) {
        break missingId;
      }
      id = R.id.text_view;
      TextView textViewV = ViewBindings.findChildViewById(rootView, id);
      if (textViewV == null) {
        break missingId;
      }
      id = R.id.title_text_view;
      AppCompatTextView titleTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextViewV == null) {
        break missingId;
      }
      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextViewV == null) {
        break missingId;
      }
      id = R.id.time_text_view;
      AppCompatTextView timeTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (timeTextViewV == null) {
        break missingId;
      }
      id = R.id.action_text_view;
      AppCompatTextView actionTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (actionTextViewV == null) {
        break missingId;
      }
      id = R.id.date_text_view;
      // Last lookup; only after it succeeds is the root cast and the binding built.
      AppCompatTextView dateTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (dateTextViewV == null) {
        break missingId;
      }
      // Arguments follow lookup order exactly, so adding a view means adding a lookup, a parameter
      // and a field in matching positions.
      return new CalendarItemSearchBinding((LinearLayoutCompat) rootView, separatorViewV, groupV, secondaryGroupV, imageViewV, contentLayoutV, resultLayoutV, textViewV, titleTextViewV, subtitleTextViewV, timeTextViewV, actionTextViewV, dateTextViewV);
    }
    // getResourceName turns the failing ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
