/*
 * Binds a layout with a LinearLayoutCompat root to a round image and four text views. inflate
 * inflates the layout and passes it to bind, which looks up change_avatar_image and then
 * avatar_first_text through avatar_fourth_text. bind returns the binding only when all five exist;
 * otherwise a NullPointerException reports the first id not found.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class ResumeDialogChangeAvatarBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    /**
     * Looked up under change_avatar_image, a name that differs from the field's.
     */
    public final RoundImageView avatarImage;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public ResumeDialogChangeAvatarBinding(LinearLayoutCompat rootView, RoundImageView avatarImage,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

  @NonNull
  public static ResumeDialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true, the root joins parent before
    // bind, so parent must be non-null and keeps the root even if bind throws.
    View root = inflater.inflate(R.layout.resume_dialog_change_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogChangeAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, then the first, second, third and fourth texts. If the
    // second and fourth texts are both absent, only avatar_second_text is reported.
    missingId: {
      id = R.id.change_avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.avatar_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.avatar_third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.avatar_fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ResumeDialogChangeAvatarBinding((LinearLayoutCompat) rootView, avatarImage, firstText, secondText, thirdText, fourthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
