/*
 * Dismisses the gender selection dialog, then runs the supplied no-argument callback. The index is
 * read, but each index takes the same steps.
 */
package app.student.gender;

import android.view.View;

import com.quavoro.student.user.ui.aiphoto.dialog.SelectGenderDialog;

import kotlin.jvm.functions.Function0;

public final class SelectGenderClickListener implements View.OnClickListener {
    public final int index;
    public final SelectGenderDialog dialog;
    public final Function0 callback;

    public SelectGenderClickListener(SelectGenderDialog selectGenderDialog, Function0 function0, int index) {
        this.index = index;
        this.dialog = selectGenderDialog;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        // The callback is invoked without a null check, so it must be non-null whenever a click
        // arrives. Dismiss is requested before it runs.
        Function0 function0 = this.callback;
        SelectGenderDialog selectGenderDialog = this.dialog;
        switch (this.index) {
            case 0:
                selectGenderDialog.dismiss();
                function0.invoke();
                return;
            default:
                selectGenderDialog.dismiss();
                function0.invoke();
                return;
        }
    }
}
