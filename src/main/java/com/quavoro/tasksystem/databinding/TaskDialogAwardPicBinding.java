/*
 * Binds two ImageViews, a ShapeTextView, a ProgressBar and three TextViews of one dialog layout
 * under a LinearLayout root. inflate produces the view tree and passes it to bind, which fills the
 * binding only when all seven lookups succeed and otherwise throws with the first unresolved id.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogAwardPicBinding implements ViewBinding {
    public final TextView footerText;
    public final TextView messageText;
    public final ImageView picture;
    public final ProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final ShapeTextView shapeText;
    public final TextView titleText;

    /**
     * Order is root, imageView, shapeText, picture, progressBar, titleText, messageText,
     * footerText; imageView and picture are both ImageView and the three texts are all TextView,
     * so swapping same-typed arguments compiles and mixes up the fields.
     */
    public TaskDialogAwardPicBinding(LinearLayout rootLayout2, ImageView imageView2, ShapeTextView shapeTextView, ImageView imageView3, ProgressBar progressBar2, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.shapeText = shapeTextView;
        this.picture = imageView3;
        this.progressBar = progressBar2;
        this.titleText = textView;
        this.messageText = textView2;
        this.footerText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogAwardPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogAwardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is told not to attach so it returns the inflated root; when attachToParent is set,
    // the root is added to the parent by hand below, and a null parent then throws.
    View root = inflater.inflate(R.layout.task_dialog_award_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogAwardPicBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image_view, shape_text, picture, progress_bar, title_text, message_text,
    // footer_text; id is overwritten before each one, so a break leaves the failing id in it.
    missingId: {
      id = R.id.image_view;
      ImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.shape_text;
      ShapeTextView shapeTextV = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextV == null) {
        break missingId;
      }
      id = R.id.picture;
      ImageView pictureV = ViewBindings.findChildViewById(rootView, id);
      if (pictureV == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBarV = ViewBindings.findChildViewById(rootView, id);
      if (progressBarV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageTextV = ViewBindings.findChildViewById(rootView, id);
      if (messageTextV == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerTextV = ViewBindings.findChildViewById(rootView, id);
      if (footerTextV == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new TaskDialogAwardPicBinding((LinearLayout) rootView, imageViewV, shapeTextV, pictureV, progressBarV, titleTextV, messageTextV, footerTextV);
    }
    // If, say, only footer_text is absent, six lookups pass and id equals R.id.footer_text when
    // the exception is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
