/*
 * Binds an info row layout with a ShapeConstraintLayout root and eight children: a plain separator
 * view, two Groups, an image, a TextView and three AppCompatTextViews. bind resolves the children
 * by ID in exactly the order the constructor takes them. The first null result ends the search
 * with a NullPointerException naming that resource. The inflate overloads only produce a root view
 * for bind; nothing here changes view state.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Fields are public and final, so callers read views directly; the binding adds no behavior beyond
 * holding them.
 */
public final class CalendarItemInfoBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView primaryTextView;

    @NonNull
    public final AppCompatTextView secondaryTextView;

    @NonNull
    public final AppCompatTextView tertiaryTextView;

    @NonNull
    public final TextView textView;

    /**
     * Typed as plain View, so a view of any class under this ID passes the lookup without a cast
     * failure.
     */
    @NonNull
    public final View separatorView;

    /**
     * The two Group parameters and the three AppCompatTextView parameters share types, so swapping
     * any of them compiles. textView, declared as TextView, also accepts an AppCompatTextView,
     * while the reverse does not compile.
     */
    public CalendarItemInfoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull View separatorView,
                                   @NonNull Group group, @NonNull Group secondaryGroup, @NonNull AppCompatImageView imageView, @NonNull TextView textView,
                                   @NonNull AppCompatTextView primaryTextView, @NonNull AppCompatTextView secondaryTextView, @NonNull AppCompatTextView tertiaryTextView) {
        super();
        this.rootLayout = rootView;
        this.separatorView = separatorView;
        this.group = group;
        this.secondaryGroup = secondaryGroup;
        this.imageView = imageView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static CalendarItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens separately so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.separator_view;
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
      id = R.id.text_view;
      // This lookup also succeeds for an AppCompatTextView, because the variable's type is the
      // only check.
      TextView textViewV = ViewBindings.findChildViewById(rootView, id);
      if (textViewV == null) {
        break missingId;
      }
      id = R.id.primary_text_view;
      AppCompatTextView primaryTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextViewV == null) {
        break missingId;
      }
      id = R.id.secondary_text_view;
      AppCompatTextView secondaryTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextViewV == null) {
        break missingId;
      }
      id = R.id.tertiary_text_view;
      AppCompatTextView tertiaryTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryTextViewV == null) {
        break missingId;
      }
      // Casting rootView to ShapeConstraintLayout requires the layout's top element to be of that
      // class.
      return new CalendarItemInfoBinding((ShapeConstraintLayout) rootView, separatorViewV, groupV, secondaryGroupV, imageViewV, textViewV, primaryTextViewV, secondaryTextViewV, tertiaryTextViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
