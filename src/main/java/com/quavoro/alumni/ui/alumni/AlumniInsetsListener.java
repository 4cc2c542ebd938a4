package com.quavoro.alumni.ui.alumni;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.quavoro.alumni.databinding.AlActivityAlumniBinding;
import com.quavoro.alumni.model.SchoolInfo;
import com.quavoro.ktutils.view.ViewExtKt;

/**
 * One object serves two roles for the activity: it receives the school-picker result and applies
 * the top window inset.
 */
public final class AlumniInsetsListener implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final AlumniActivity activity;

    public AlumniInsetsListener(AlumniActivity alumniActivity) {
        this.activity = alumniActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        SchoolInfo schoolInfo = (SchoolInfo) obj;
        int i = AlumniActivity.initialTab;
        // A null result leaves the current school unchanged. Only a returned SchoolInfo is pushed
        // to the view model.
        if (schoolInfo != null) {
            this.activity.getViewModel().updateSchool(schoolInfo);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = AlumniActivity.initialTab;
        AlumniActivity alumniActivity = this.activity;
        // 7 selects the system bar insets; only their top edge is used
        int i2 = cn.jiguang.ah.OooO00o_2.OooO0oo(view, "<unused var>", insets, 7, "getInsets(...)").top;
        // contentView's height tracks the top inset. For example, an inset of 72px makes it 72px
        // tall.
        ViewExtKt.setHeight(i2, ((AlActivityAlumniBinding) alumniActivity.getBinding()).contentView);
        // The title bar is pushed down by the same amount, so it starts just below contentView's
        // strip.
        ViewExtKt.setMargins(((AlActivityAlumniBinding) alumniActivity.getBinding()).titleBar, 0, i2, 0, 0);
        // The insets are returned as received, not consumed.
        return insets;
    }
}
