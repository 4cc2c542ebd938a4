/*
 * Binds a layout with a LinearLayoutCompat root to a search edit text, a search icon and a title
 * bar. Both inflate overloads lead into bind, which resolves the three ids in that order. It
 * throws a NullPointerException naming the first missing one instead of returning a partial
 * binding.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ResumeActivitySkillsSearchBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatEditText searchEditText;

    public final AppCompatImageView searchIcon;

    public final CustomTitleBar titleBar;

    public ResumeActivitySkillsSearchBinding(LinearLayoutCompat rootView,
            AppCompatEditText searchEditText, AppCompatImageView searchIcon,
            CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.titleBar = titleBar;
    }

  @NonNull
  public static ResumeActivitySkillsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeActivitySkillsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater. So parent is only used
    // for layout params here, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.resume_activity_skills_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeActivitySkillsSearchBinding bind(@NonNull View rootView) {
    int id;
    // With search_edit_text present but search_icon absent, id is search_icon at the break, and
    // the message ends with its resource name.
    missingId: {
      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root.
      return new ResumeActivitySkillsSearchBinding((LinearLayoutCompat) rootView, searchEditText, searchIcon, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
