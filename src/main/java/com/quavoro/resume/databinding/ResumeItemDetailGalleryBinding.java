/*
 * Binds a gallery item with a ConstraintLayout root and three children: a count TextView, an
 * ImageFilterView and a title AppCompatTextView. bind finds them in that order and throws a
 * NullPointerException naming the first id not found. Otherwise it casts the root and builds the
 * binding. The inflate overloads produce the tree and feed it to bind.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemDetailGalleryBinding implements ViewBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageFilterView imageView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The constructor order is root, image, count, title. This differs from bind's lookup order of
     * count, image, title, so callers must match the parameter types rather than the lookup
     * sequence.
     */
    public ResumeItemDetailGalleryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageFilterView imageFilterView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.imageView = imageFilterView;
        this.countText = textView;
        this.titleText = appCompatTextView;
    }

  @NonNull
  public static ResumeItemDetailGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemDetailGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_detail_gallery, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemDetailGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the id set before the failing lookup is the one reported. For example, if
    // both image and title are absent, the image id is named, because it is checked first.
    missingId: {
      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The found views are reordered here to fit the constructor's parameter order.
      return new ResumeItemDetailGalleryBinding((ConstraintLayout) rootView, imageView, countText, titleText);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
