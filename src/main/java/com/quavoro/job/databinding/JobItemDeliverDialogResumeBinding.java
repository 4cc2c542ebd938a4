package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a resume entry in the deliver dialog, with contact, gender and selection-count views
 * under a ConstraintLayout root.
 */
public final class JobItemDeliverDialogResumeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView genderTip;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView resumeEmail;

    @NonNull
    public final TextView resumeName;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * tvLabel comes first in the arguments but last among the fields. Five of the remaining
     * arguments are TextViews, so misordering them compiles silently.
     */
    public JobItemDeliverDialogResumeBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView tvLabel, @NonNull ImageView genderIcon,
                                             @NonNull TextView genderTip, @NonNull TextView phone,
                                             @NonNull TextView resumeEmail, @NonNull TextView resumeName,
                                             @NonNull TextView selectedCount) {
        this.rootView = rootView;
        this.genderIcon = genderIcon;
        this.genderTip = genderTip;
        this.phone = phone;
        this.resumeEmail = resumeEmail;
        this.resumeName = resumeName;
        this.selectedCount = selectedCount;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
