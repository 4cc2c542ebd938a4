/*
 * Binds the dokit_activity_router layout: a LinearLayout root with two buttons and two edit texts.
 * inflate builds the layout, adds it to a parent if asked, and hands the root to bind. bind finds
 * each child in turn and either returns the binding or throws a NullPointerException naming the
 * first one not found.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DokitActivityRouterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final EditText secondEditText;

    /**
     * Parameters take both buttons before both edit texts, while bind looks them up as button,
     * edit text, button, edit text; the call in bind matches this parameter order.
     */
    public DokitActivityRouterBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
                                      @NonNull Button secondButton,
                                      @NonNull EditText firstEditText,
                                      @NonNull EditText secondEditText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }

  @NonNull
  public static DokitActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DokitActivityRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dokit_activity_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DokitActivityRouterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if first_button and first_edit_text are found but second_button is not, control
      // breaks out with id = R.id.second_button, and the message names it.
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      EditText firstEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstEditText == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      EditText secondEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondEditText == null) {
        break missingId;
      }

      return new DokitActivityRouterBinding((LinearLayout) rootView, firstButton, secondButton, firstEditText, secondEditText);
    }
    // getResourceName returns the "package:id/entry" name of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
