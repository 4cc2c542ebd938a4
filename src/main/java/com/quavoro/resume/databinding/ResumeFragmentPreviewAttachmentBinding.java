/*
 * Binds the preview-attachment layout, whose root is a NestedScrollView, to seven child views that
 * it finds by id and keeps in final fields. Both inflate overloads build the view tree and hand it
 * to bind. bind checks each id in a fixed order and stops at the first one it cannot find, naming
 * that id in a NullPointerException. A binding is returned only when every lookup succeeds, so
 * each field is non-null afterwards, and getRoot gives back the scroll view that bind received.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.ui.preview.view.PreviewResumeTitleGroupView;
import com.quavoro.roundview.RoundImageView;

public final class ResumeFragmentPreviewAttachmentBinding implements ViewBinding {

    @NonNull
    public final LinearLayout attachmentContainer;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PreviewResumeTitleGroupView titleGroupView;

    /**
     * Stores the views exactly as given, with no checks. bind is the path that ensures they are
     * non-null and come from one inflated tree. The argument order is root, title group, image,
     * container, then name, phone, email and address text, and it differs from the order the
     * fields are declared in.
     */
    public ResumeFragmentPreviewAttachmentBinding(
            @NonNull NestedScrollView nestedScrollView,
            @NonNull PreviewResumeTitleGroupView previewResumeTitleGroupView,
            @NonNull RoundImageView roundImageView,
            @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView appCompatTextView,
            @NonNull AppCompatTextView appCompatTextView2,
            @NonNull AppCompatTextView appCompatTextView3,
            @NonNull AppCompatTextView appCompatTextView4) {
        this.scrollView = nestedScrollView;
        this.titleGroupView = previewResumeTitleGroupView;
        this.roundImage = roundImageView;
        this.attachmentContainer = linearLayout;
        this.nameText = appCompatTextView;
        this.phoneText = appCompatTextView2;
        this.emailText = appCompatTextView3;
        this.addressText = appCompatTextView4;
    }

  @NonNull
  public static ResumeFragmentPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeFragmentPreviewAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag stops the inflater from attaching the root. A non-null parent still supplies
    // layout params for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.resume_fragment_preview_attachment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFragmentPreviewAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed. The
    // code after the block turns that id into the exception message.
    missingId: {
      // Lookups search the views below rootView in this order: title group, image, container, then
      // name, phone, email and address text. For example, if phone and email are both absent, only
      // the phone id is reported.
      id = R.id.title_group_view;
      PreviewResumeTitleGroupView titleGroupView = ViewBindings.findChildViewById(rootView, id);
      if (titleGroupView == null) {
        break missingId;
      }
      id = R.id.round_image;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }
      id = R.id.attachment_container;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }
      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.phone_text;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.email_text;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }
      id = R.id.address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }
      // The root is cast, not looked up. A root that is not a NestedScrollView throws
      // ClassCastException here, and only after all seven children were found.
      return new ResumeFragmentPreviewAttachmentBinding((NestedScrollView) rootView, titleGroupView, roundImage, attachmentContainer, nameText, phoneText, emailText, addressText);
    }
    // getResourceName gives the full resource name of the id that failed, so the message
    // identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public final View getRoot() {
        return this.scrollView;
    }
}
