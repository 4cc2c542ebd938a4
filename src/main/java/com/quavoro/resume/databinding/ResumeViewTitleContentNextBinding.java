/*
 * Binds the resume_view_title_content_next layout into an existing TitleContentNextView, which
 * becomes the root for a content text and a next text. inflate attaches the layout content to
 * parent and binds parent; bind looks up content_text then next_text and throws a
 * NullPointerException naming the first missing id.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.resume.widget.TitleContentNextView;

public final class ResumeViewTitleContentNextBinding implements ViewBinding {
    public final TitleContentNextView rootView;

    public final AppCompatTextView contentText;

    public final TextView nextText;

    public ResumeViewTitleContentNextBinding(TitleContentNextView rootView,
            AppCompatTextView contentText, TextView nextText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.nextText = nextText;
    }

  @NonNull
  public static ResumeViewTitleContentNextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the content is attached to it and it is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.resume_view_title_content_next, parent);
    // parent must be a TitleContentNextView for the cast in bind to succeed.
    return bind(parent);
  }

  @NonNull
  public static ResumeViewTitleContentNextBinding bind(@NonNull View rootView) {
    int id;
    // If neither id is present, content_text is reported, since it is checked first.
    missingId: {
      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.next_text;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      return new ResumeViewTitleContentNextBinding((TitleContentNextView) rootView, contentText, nextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
