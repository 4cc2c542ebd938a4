/*
 * Binds an ImageView and three TextViews of one layout under a FrameLayout root. Both inflate
 * overloads produce the view tree and call bind, which searches image_view, title_text,
 * subtitle_text and time_text in that order and returns a binding only when all four are found,
 * otherwise throwing with the first id not found.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TaskItemHomeNormalBinding implements ViewBinding {
    public final ImageView imageView;
    public final FrameLayout rootLayout;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView titleText;

    /**
     * After root and imageView the three TextViews follow as title, subtitle, time; they share a
     * type, so a swapped order compiles and binds the wrong text.
     */
    public TaskItemHomeNormalBinding(FrameLayout rootLayout2, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.timeText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemHomeNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout root because attach is false; when attachToParent is true the
    // root is added to parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.task_item_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemHomeNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; for example, if time_text is absent, three lookups pass
    // and id holds R.id.time_text at the throw.
    missingId: {
      id = R.id.image_view;
      ImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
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
      id = R.id.time_text;
      TextView timeTextV = ViewBindings.findChildViewById(rootView, id);
      if (timeTextV == null) {
        break missingId;
      }
      // rootView must be a FrameLayout or this cast throws.
      return new TaskItemHomeNormalBinding((FrameLayout) rootView, imageViewV, titleTextV, subtitleTextV, timeTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
