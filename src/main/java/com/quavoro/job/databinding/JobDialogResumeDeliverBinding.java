/*
 * Binds the job_dialog_resume_deliver layout: a FrameLayout root with a button, a submit button,
 * four linear layouts, a list, four texts and three more count and urge texts. inflate creates the
 * tree without attaching and calls bind. bind resolves fourteen children by ID in a fixed order
 * and builds the binding only after all are found. The first absent ID ends bind with a
 * NullPointerException naming it.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class JobDialogResumeDeliverBinding implements ViewBinding {
    public final TextView secondUrgeText;
    public final TextView fourthCountText;
    public final TextView thirdCountText;
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final AppPrimaryButton submitButton;

    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * The last three parameters come after the annotated ones; since all seven TextView parameters
     * share a type, any reordering compiles, so keep this order matched to bind's call.
     */
    public JobDialogResumeDeliverBinding(@NonNull FrameLayout rootLayout,
            @NonNull Button firstButton, @NonNull AppPrimaryButton submitButton,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout, @NonNull LinearLayout fourthLayout,
            @NonNull RecyclerView listView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, TextView thirdCountText, TextView fourthCountText, TextView secondUrgeText) {
        this.secondUrgeText = secondUrgeText;
        this.fourthCountText = fourthCountText;
        this.thirdCountText = thirdCountText;
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.submitButton = submitButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates with no parent and leaves the root detached; there is no two-argument overload.
   */
  @NonNull
  public static JobDialogResumeDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, as addView is called on it directly.
   */
  @NonNull
  public static JobDialogResumeDeliverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here keeps the returned view as this layout's root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.job_dialog_resume_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDialogResumeDeliverBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the failure path after the block can report it.
    int id;
    missingId: {
      id = R.id.first_button;
      // Assigned as android.widget.Button, so a different class under first_button fails with
      // ClassCastException instead of the missing-view message.
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }
      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }
      id = R.id.third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }
      id = R.id.fourth_layout;
      LinearLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      id = R.id.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }
      // The three unannotated views are checked last, so a layout missing both third_count_text
      // and an earlier view reports the earlier one.
      id = R.id.third_count_text;
      TextView thirdCountText = ViewBindings.findChildViewById(rootView, id);
      if (thirdCountText == null) {
        break missingId;
      }

      id = R.id.fourth_count_text;
      TextView fourthCountText = ViewBindings.findChildViewById(rootView, id);
      if (fourthCountText == null) {
        break missingId;
      }

      id = R.id.second_urge_text;
      TextView secondUrgeText = ViewBindings.findChildViewById(rootView, id);
      if (secondUrgeText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new JobDialogResumeDeliverBinding((FrameLayout) rootView, firstButton, submitButton, firstLayout, secondLayout, thirdLayout, fourthLayout, listView, firstText, secondText, thirdText, fourthText, thirdCountText, fourthCountText, secondUrgeText);
    }
    // Example: if only second_urge_text is absent, all thirteen earlier lookups pass, id stays
    // R.id.second_urge_text, and the message ends with id/second_urge_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
