/*
 * Gives typed access to the about fragment layout: a NestedScrollView root holding title, version,
 * content and footer TextViews. inflate creates the view tree and calls bind. bind finds the four
 * text views in that order and throws a NullPointerException naming the first absent id. getRoot
 * returns the scroll view itself, which is the root of the layout.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class CommunityFragmentAboutBinding implements ViewBinding {

    /**
     * The layout's root, which getRoot also returns.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView footerText;

    /**
     * Stores the five views without checks; bind is the path that verifies the four text views are
     * present.
     */
    public CommunityFragmentAboutBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull TextView titleText, @NonNull TextView versionText,
            @NonNull TextView contentText, @NonNull TextView footerText) {
        this.rootScrollView = rootScrollView;
        this.titleText = titleText;
        this.versionText = versionText;
        this.contentText = contentText;
        this.footerText = footerText;
    }

  @NonNull
  public static CommunityFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the explicit addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.community_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup control breaks here with id naming the missing text view. The search
    // order is title_text, version_text, content_text, footer_text.
    missingId: {
      id = R.id.title_text;
      TextView titleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFound == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionTextFound = ViewBindings.findChildViewById(rootView, id);
      if (versionTextFound == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentTextFound = ViewBindings.findChildViewById(rootView, id);
      if (contentTextFound == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerTextFound = ViewBindings.findChildViewById(rootView, id);
      if (footerTextFound == null) {
        break missingId;
      }
      // The root must be a NestedScrollView for this cast; a different root type throws
      // ClassCastException.
      return new CommunityFragmentAboutBinding((NestedScrollView) rootView, titleTextFound, versionTextFound, contentTextFound, footerTextFound);
    }
    // Example: if version_text is missing, the title lookup succeeds, the second one fails, and
    // the message names version_text. The content and footer views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootScrollView;
    }
}
