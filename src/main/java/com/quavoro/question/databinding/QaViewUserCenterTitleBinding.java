/*
 * Binds the user center title layout, a LinearLayout holding a round avatar image and a name text.
 * inflate builds R.layout.qa_view_user_center_title and hands the root to bind, which locates the
 * avatar first and then the name, throwing on the first absent one.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class QaViewUserCenterTitleBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public QaViewUserCenterTitleBinding(@NonNull LinearLayout rootLayout,
            @NonNull RoundImageView avatarImage,
            @NonNull AppCompatTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static QaViewUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent, layout params declared on the XML root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaViewUserCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_view_user_center_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaViewUserCenterTitleBinding bind(@NonNull View rootView) {
    int id;
    // If the root contains no avatar_image, the block exits with id set to it and nameText is
    // never looked up; a root that is not a LinearLayout fails at the cast in the return instead.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new QaViewUserCenterTitleBinding((LinearLayout) rootView, avatarImage, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
