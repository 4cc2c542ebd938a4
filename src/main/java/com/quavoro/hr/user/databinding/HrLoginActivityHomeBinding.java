/*
 * Binds the hr_login_activity_home layout to typed fields under a LinearLayoutCompat root: a title
 * and subtitle, three item texts, an avatar, name, info, status and action texts, and a Space.
 * bind finds them in the same order the constructor takes them and stops at the first one absent,
 * with a NullPointerException naming its resource. Both inflate overloads route through bind.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class HrLoginActivityHomeBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView itemText1;

    public final AppCompatTextView itemText2;

    public final AppCompatTextView itemText3;

    public final RoundImageView avatarImage;

    public final AppCompatTextView nameText;

    public final AppCompatTextView infoText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView actionText;

    /**
     * A Space only reserves room in the layout and draws nothing. It is still required, so
     * removing it from the XML makes bind throw.
     */
    public final Space spacer;

    /**
     * Nine of the eleven children are AppCompatTextView, so a misplaced argument here compiles yet
     * binds the wrong text to a field. The parameters match bind's lookup order, which keeps that
     * easy to check.
     */
    public HrLoginActivityHomeBinding(LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, RoundImageView roundImageView, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, Space space) {
        this.rootLayout = linearLayoutCompat;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.itemText1 = appCompatTextView3;
        this.itemText2 = appCompatTextView4;
        this.itemText3 = appCompatTextView5;
        this.avatarImage = roundImageView;
        this.nameText = appCompatTextView6;
        this.infoText = appCompatTextView7;
        this.statusText = appCompatTextView8;
        this.actionText = appCompatTextView9;
        this.spacer = space;
    }

  @NonNull
  public static HrLoginActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned View as the
    // layout root, which bind expects. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.hr_login_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the code after this block sees the id
    // of the first missing child; for example, R.id.item_text2 when only that view is absent.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.item_text1;
      AppCompatTextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text2;
      AppCompatTextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_text3;
      AppCompatTextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Runs once all eleven children are found. Casting the root throws ClassCastException if the
      // layout root is another type.
      return new HrLoginActivityHomeBinding((LinearLayoutCompat) rootView, titleText, subtitleText, itemText1, itemText2, itemText3, avatarImage, nameText, infoText, statusText, actionText, spacer);
    }
    // getResourceName gives a readable name for the failing id, so the message shows the resource
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
