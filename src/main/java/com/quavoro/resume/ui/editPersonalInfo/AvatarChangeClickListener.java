/*
 * On click, builds a change-avatar dialog, binds each of its three option texts to an
 * EditPersonalInfoActivity action through ViewDialog.setNoDoubleClickListener, and then shows it.
 * The actions are EditPersonalInfoSupplier instances that differ only by variant number.
 */
package com.quavoro.resume.ui.editPersonalInfo;

import android.view.View;

import com.quavoro.resume.databinding.ResumeDialogChangeAvatarBinding;
import com.quavoro.resume.ui.dialog.ChangeAvatarDialog;
import com.quavoro.viewdialog.ViewDialog;

public final class AvatarChangeClickListener implements View.OnClickListener {
    public final EditPersonalInfoActivity activity;

    public AvatarChangeClickListener(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditPersonalInfoActivity activity = this.activity;
        // A new dialog is built on every click, so no listener or state carries over from an
        // earlier click.
        ChangeAvatarDialog changeAvatarDialog = new ChangeAvatarDialog(activity);
        EditPersonalInfoSupplier secondAction = new EditPersonalInfoSupplier(activity, 6);
        ResumeDialogChangeAvatarBinding binding = changeAvatarDialog.getBinding();
        // Each option closes the dialog and runs its supplier variant: second (preset avatars) is 6,
        // third (camera) is 7 and first (gallery) is 8.
        ViewDialog.setNoDoubleClickListener(binding.secondText, v -> {
            // The dialog is dismissed before invoke, so it is already closed by the time the
            // chosen action runs.
            changeAvatarDialog.dismiss();
            secondAction.invoke();
        });
        EditPersonalInfoSupplier thirdAction = new EditPersonalInfoSupplier(activity, 7);
        ViewDialog.setNoDoubleClickListener(binding.thirdText, v -> {
            changeAvatarDialog.dismiss();
            thirdAction.invoke();
        });
        EditPersonalInfoSupplier firstAction = new EditPersonalInfoSupplier(activity, 8);
        ViewDialog.setNoDoubleClickListener(binding.firstText, v -> {
            changeAvatarDialog.dismiss();
            firstAction.invoke();
        });
        // All three listeners are attached before show, so no option is ever visible without its
        // action.
        changeAvatarDialog.show();
    }
}
