/*
 * Binds a layout whose root is a TextView and exposes that one view through two fields. The only
 * inflate method creates it, adds it to the parent when attachToParent is true, and passes it to
 * bind.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import com.quavoro.resume.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ResumeItemAssociateBinding implements ViewBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    /**
     * nameText takes the first argument and valueText the second. bind passes the same view for
     * both, so text set through either field replaces the text set through the other.
     */
    public ResumeItemAssociateBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.nameText = textView;
        this.valueText = textView2;
    }

  @NonNull
  public static ResumeItemAssociateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_item_associate, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeItemAssociateBinding bind(@NonNull View rootView) {
    // The layout is a single text view: the binding names it twice.
    return new ResumeItemAssociateBinding((TextView) rootView, (TextView) rootView);
  }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.nameText;
    }
}
