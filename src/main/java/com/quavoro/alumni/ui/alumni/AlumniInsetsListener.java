/*
 * Serves the alumni activity as both a window-insets listener and an activity-result callback that
 * receives a SchoolInfo. A returned school is passed to the activity's view model, while incoming
 * insets size a top view and push the title bar down by the same top inset.
 */
package com.quavoro.alumni.ui.alumni;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.alumni.model.SchoolInfo;
import com.quavoro.ktutils.view.ViewExtKt;

public final class AlumniInsetsListener implements OnApplyWindowInsetsListener, ActivityResultCallback<SchoolInfo> {
    public final AlumniActivity activity;

    public AlumniInsetsListener(AlumniActivity alumniActivity) {
        this.activity = alumniActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(SchoolInfo schoolInfo) {
        // A null result is skipped, so the view model keeps whatever school it already had.
        if (schoolInfo != null) {
            this.activity.getViewModel().selectSchool(schoolInfo);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AlumniActivity alumniActivity = this.activity;
        // 7 selects the system bar insets; only their top edge is used
        int topInset = insets.getInsets(7).top;
        // The view takes exactly the inset height and the title bar gets an equal top margin,
        // placing the title bar just below the system bar area.
        ViewExtKt.setViewHeight(alumniActivity.getBinding().view, topInset);
        ViewExtKt.setMargins(alumniActivity.getBinding().titleBar, 0, topInset, 0, 0);
        // Returns the insets as received, without consuming them.
        return insets;
    }
}
