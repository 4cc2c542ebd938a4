/*
 * Click handler that closes the given IndustryEditorActivity by calling finish on it; it holds no
 * other state and ignores the clicked view.
 */
package com.quavoro.resume.ui.practicalexperience;

import android.view.View;

public final class IndustryEditorFinishClickListener implements View.OnClickListener {

    public final IndustryEditorActivity activity;

    public IndustryEditorFinishClickListener(IndustryEditorActivity industryEditorActivity) {
        this.activity = industryEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
