/*
 * Binds msg_option_menu_attach_popup, a LinearLayoutCompat root holding two AppCompatTextView
 * options. inflate builds the tree and passes it to bind. bind resolves first_option, then
 * second_option, and constructs the binding only when both exist; otherwise it throws with the
 * missing id's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class MsgOptionMenuAttachPopupBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final AppCompatTextView firstOption;
    @NonNull
    public final AppCompatTextView secondOption;

    public MsgOptionMenuAttachPopupBinding(@NonNull LinearLayoutCompat rootView,
                                           @NonNull AppCompatTextView firstOption,
                                           @NonNull AppCompatTextView secondOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

  @NonNull
  public static MsgOptionMenuAttachPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the same path as the three-argument inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgOptionMenuAttachPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent never reaches the inflater. If it is true, addView below attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.msg_option_menu_attach_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgOptionMenuAttachPopupBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the absent option. When first_option
    // is missing, second_option is not looked up.
    int id;
    missingId: {
      id = R.id.first_option;
      AppCompatTextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.second_option;
      AppCompatTextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root, or it throws ClassCastException.
      return new MsgOptionMenuAttachPopupBinding((LinearLayoutCompat) rootView, firstOption, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
