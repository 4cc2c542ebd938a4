/*
 * Inflates the position item layout and binds its five required children under a ConstraintLayout
 * root in a single method. inflate inflates against parent without attaching and looks children up
 * by numeric resource id. It records the id being sought before each lookup, so the thrown
 * NullPointerException names the first one not found.
 */
package com.quavoro.alumni.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlItemAlumniPositionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivTypeTag;

    @NonNull
    public final TextView tvBankuan;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvFamiliar;

    public AlItemAlumniPositionBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ImageView ivTypeTag,
            @NonNull TextView tvBankuan, @NonNull TextView tvCompanyName,
            @NonNull TextView tvFamiliar) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivTypeTag = ivTypeTag;
        this.tvBankuan = tvBankuan;
        this.tvCompanyName = tvCompanyName;
        this.tvFamiliar = tvFamiliar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static AlItemAlumniPositionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies layout params only; the caller must add the returned root to a parent.
        View root = inflater.inflate(2131558475, parent, false);
        // id is advanced before each lookup. For example, if the divider and type tag are found
        // but tvBankuan is absent, id holds that lookup's id when the throw is reached.
        int id = 2131362666;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider != null) {
            id = 2131363190;
            ImageView ivTypeTag = (ImageView) ViewBindings.findChildViewById(root, id);
            if (ivTypeTag != null) {
                id = 2131364878;
                TextView tvBankuan = (TextView) ViewBindings.findChildViewById(root, id);
                if (tvBankuan != null) {
                    id = 2131364935;
                    TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(root, id);
                    if (tvCompanyName != null) {
                        id = 2131364939;
                        TextView tvFamiliar = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvFamiliar != null) {
                            // Built only when all five children exist, and the root must be a
                            // ConstraintLayout.
                            return new AlItemAlumniPositionBinding((ConstraintLayout) root, divider, ivTypeTag, tvBankuan, tvCompanyName, tvFamiliar);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, and names the id through the root's resources.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(id)));
    }
}
