/*
 * Binds a layout that is one TextView and exposes it as skillText and levelText. bind casts the
 * root and passes it for both fields. The inflate overloads create the view, attach it when asked,
 * and forward it to bind.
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
import androidx.viewbinding.ViewBinding;

public final class ResumeItemSkillSearchResultBinding implements ViewBinding {

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView skillText;

    /**
     * skillText takes the first argument and levelText the second. bind passes the root to both,
     * so text set on levelText overwrites what skillText shows.
     */
    public ResumeItemSkillSearchResultBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.skillText = textView;
        this.levelText = textView2;
    }

  @NonNull
  public static ResumeItemSkillSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeItemSkillSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_skill_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemSkillSearchResultBinding bind(@NonNull View rootView) {
    {
      // The layout is a single view: the binding names it twice.
      TextView levelText = (TextView) rootView;
      return new ResumeItemSkillSearchResultBinding((TextView) rootView, levelText);
    }
  }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns skillText, which, when built by bind, is the same view as levelText.
        return this.skillText;
    }
}
