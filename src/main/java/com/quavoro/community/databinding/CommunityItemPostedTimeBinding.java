/*
 * Binds the community_item_posted_time layout, a LinearLayout holding one AppCompatTextView. bind
 * looks up that view under posted_time_text and throws with its resource name if it is absent.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CommunityItemPostedTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView timeText;

  public CommunityItemPostedTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.timeText = timeText;
  }

  @NonNull
  public static CommunityItemPostedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPostedTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, with parent used for layout params. It is attached only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_posted_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPostedTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, any failure message names posted_time_text.
      id = R.id.posted_time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new CommunityItemPostedTimeBinding((LinearLayout) rootView, timeText);
    }
    // getResourceName gives the readable form of the missing id for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
