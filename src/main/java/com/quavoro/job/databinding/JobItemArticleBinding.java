/*
 * Binds an article card with an image, a summary and a title on a ShapeConstraintLayout root. The
 * inflate overloads create the tree from R.layout.job_item_article and delegate to bind. bind
 * looks up the three children in order and throws on the first one that is absent, so every holder
 * it returns has all fields set.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemArticleBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView title;

    public JobItemArticleBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull ImageView image, @NonNull TextView summary, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.summary = summary;
        this.title = title;
    }

  @NonNull
  public static JobItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false so the result is the card root. When
    // attachToParent is true, the card is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.job_item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemArticleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched. A break therefore reports that exact child.
    // For example, a tree missing only title fails with a message ending in id/title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, otherwise the cast throws ClassCastException.
      return new JobItemArticleBinding((ShapeConstraintLayout) rootView, image, summary, title);
    }
    // getResourceName converts the int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
