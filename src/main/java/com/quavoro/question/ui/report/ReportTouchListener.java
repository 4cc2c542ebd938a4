/*
 * Handles touches on the report screen in one of two ways chosen by mode: mode 0 lets the
 * multi-line input scroll its own text inside a scrolling parent, and any other mode hides the
 * keyboard when a touch ends. Both return false, so the touched view still handles the event.
 */
package com.quavoro.question.ui.report;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.quavoro.ktutils.core.KeyboardExtKt;

public final class ReportTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ReportActivity activity;

    public ReportTouchListener(ReportActivity reportActivity, int i) {
        this.mode = i;
        this.activity = reportActivity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.mode;
        ReportActivity activity = this.activity;
        switch (i) {
            case 0:
                if (v.getId() == activity.getBinding().inputView.getId()) {
                    int scrollY = activity.getBinding().inputView.getScrollY();
                    EditText editText = activity.getBinding().inputView;
                    // The visible text height is the view height minus the compound top and bottom
                    // padding; height2 is how far the laid-out text exceeds it, so 600 px of text
                    // in a 400 px box gives 200.
                    int height = (editText.getHeight() - editText.getCompoundPaddingTop()) - editText.getCompoundPaddingBottom();
                    Layout layout = editText.getLayout();
                    int height2 = layout.getHeight() - height;
                    // Keep the parent from stealing touches while the input can scroll its own text
                    if (height2 != 0 && (scrollY > 0 || scrollY < height2 - 1)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        // Action 1 is ACTION_UP, so lifting the finger gives interception back to
                        // the parent.
                        if (event.getAction() == 1) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            default:
                if (event.getAction() == 1) {
                    KeyboardExtKt.hideSoftInput(activity);
                }
                return false;
        }
    }
}
