/*
 * Shows one loading dialog per activity with reference counting. Each show raises showCount, and
 * only the first call builds or displays the dialog. Each dismiss lowers the count, and only the
 * last one closes it. The activity is held weakly, and show does nothing once the activity is
 * gone, finishing or destroyed.
 */
package com.quavoro.baselibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoro.baselibrary.R;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {

    public final WeakReference activityRef;
    public Dialog dialog;
    public TextView messageView;
    public int showCount = 0;
    public boolean cancelable = false;

    public ProgressDialogHelper(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            // Clamped at zero so extra dismiss calls cannot push the count negative and block a
            // later show.
            showCount--;
            if (showCount < 0) {
                showCount = 0;
            }
            if (showCount == 0) {
                dialog.dismiss();
            }
        } else {
            // When the dialog is absent or already closed, the count resets so the next show
            // displays it again.
            showCount = 0;
        }
    }

    public final void show(String message) {
        Activity activity = (Activity) activityRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        showCount++;
        // Nested calls only count, and their message is not applied.
        if (showCount != 1) {
            return;
        }
        // Built once and reused; cancelable is read only here, so later changes do not reach an
        // existing dialog.
        if (this.dialog == null) {
            FrameLayout parent = new FrameLayout(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.pro_dialog_loading, parent, true);
            messageView = view.findViewById(R.id.tv_load_message);

            dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(cancelable);
        }
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }
}
