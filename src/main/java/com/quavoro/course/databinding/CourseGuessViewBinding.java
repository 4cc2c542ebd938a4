/*
 * Binds course_guess_view, a merge layout inflated straight into a GuessView parent that becomes
 * the root. bind finds image, title_text, subtitle_text and action_text in that order and returns
 * them with the root cast to GuessView. If one is not found, it throws a NullPointerException
 * naming the first missing ID.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.course.ui.home.GuessView;

public final class CourseGuessViewBinding implements ViewBinding {
    public final TextView actionText;

    public final ImageView image;

    public final GuessView root;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Arguments are root, image, title, subtitle, action, stored under the field names titleText,
     * subtitleText and actionText.
     */
    public CourseGuessViewBinding(GuessView rootView, ImageView image, TextView title, TextView subtitle, TextView textAction) {
        this.root = rootView;
        this.image = image;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.actionText = textAction;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

  /** The layout is a merge: its views go into [parent], which is the binding's root. */
  @NonNull
  public static CourseGuessViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate into parent attaches the merged children to it; its return value is
    // parent itself and is not needed here.
    inflater.inflate(R.layout.course_guess_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseGuessViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any of the four checks leaves the missing
    // view's ID for the message.
    missingId: {
      id = R.id.image;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleTextV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextV == null) {
        break missingId;
      }
      id = R.id.action_text;
      TextView actionTextV = ViewBindings.findChildViewById(rootView, id);
      if (actionTextV == null) {
        break missingId;
      }
      return new CourseGuessViewBinding((GuessView) rootView, imageV, titleTextV, subtitleTextV, actionTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
