/*
 * Click listener that forwards a click to the activity's OnBackPressedDispatcher, so the view
 * behaves like the system back button.
 */
package com.quavoro.resume.ui.showcase;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ShowcaseActivity activity;

    public BackClickListener(ShowcaseActivity showcaseActivity) {
        this.activity = showcaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
