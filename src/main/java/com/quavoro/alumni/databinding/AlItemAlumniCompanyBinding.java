/*
 * Binds the company item layout's seven required child views, images and texts under a
 * ConstraintLayout root, into final fields. inflate loads the layout unattached, optionally adds
 * it to the parent, and calls bind. bind finds each id in field order and throws a
 * NullPointerException naming the first one absent. The @NonNull constructor parameters are
 * annotations only; nothing checks them at run time.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class AlItemAlumniCompanyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivTypeTag;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final ImageView ivZfbz;

    @NonNull
    public final TextView tvBankuan;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    /**
     * Callers using this directly bypass bind's lookups and must supply every view themselves.
     */
    public AlItemAlumniCompanyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView ivTypeTag, @NonNull RoundImageView ivLogo,
            @NonNull ImageView ivZfbz, @NonNull TextView tvBankuan,
            @NonNull TextView tvName, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivTypeTag = ivTypeTag;
        this.ivLogo = ivLogo;
        this.ivZfbz = ivZfbz;
        this.tvBankuan = tvBankuan;
        this.tvName = tvName;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static AlItemAlumniCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemAlumniCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout root, which bind casts. Inflating
    // against parent still lets the root take that parent's layout params.
    View root = inflater.inflate(R.layout.al_item_alumni_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemAlumniCompanyBinding bind(@NonNull View rootView) {
    int id;
    // The divider is searched first and tv_num last; for example, with the logo and the name both
    // absent, iv_logo is reported.
    missingId: {
      id = R.id.divider;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }
      id = R.id.iv_type_tag;
      ImageView ivTypeTagV = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeTagV == null) {
        break missingId;
      }
      id = R.id.iv_logo;
      RoundImageView ivLogoV = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoV == null) {
        break missingId;
      }
      id = R.id.iv_zfbz;
      ImageView ivZfbzV = ViewBindings.findChildViewById(rootView, id);
      if (ivZfbzV == null) {
        break missingId;
      }
      id = R.id.tv_bankuan;
      TextView tvBankuanV = ViewBindings.findChildViewById(rootView, id);
      if (tvBankuanV == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvNameV = ViewBindings.findChildViewById(rootView, id);
      if (tvNameV == null) {
        break missingId;
      }
      id = R.id.tv_num;
      TextView tvNumV = ViewBindings.findChildViewById(rootView, id);
      if (tvNumV == null) {
        break missingId;
      }
      // rootView must be a ConstraintLayout for this cast to succeed.
      return new AlItemAlumniCompanyBinding((ConstraintLayout) rootView, dividerV, ivTypeTagV, ivLogoV, ivZfbzV, tvBankuanV, tvNameV, tvNumV);
    }
    // id still holds the failed lookup when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
