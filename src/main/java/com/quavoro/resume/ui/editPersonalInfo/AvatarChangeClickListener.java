package com.quavoro.resume.ui.editPersonalInfo;

import android.view.View;

import com.quavoro.resume.databinding.ResumeDialogChangeAvatarBinding;
import com.quavoro.resume.ui.dialog.ChangeAvatarDialog;
import com.quavoro.viewdialog.ViewDialog;

import common.DialogActionListener;

public final class AvatarChangeClickListener implements View.OnClickListener {
    public final EditPersonalInfoActivity activity;

    public AvatarChangeClickListener(EditPersonalInfoActivity editPersonalInfoActivity) {
        this.activity = editPersonalInfoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = EditPersonalInfoActivity.DEFAULT_CODE;
        EditPersonalInfoActivity activity = this.activity;
        ChangeAvatarDialog changeAvatarDialog = new ChangeAvatarDialog(activity);
        EditPersonalInfoSupplier secondAction = new EditPersonalInfoSupplier(activity, 6);
        ResumeDialogChangeAvatarBinding binding = changeAvatarDialog.binding;
        // Each option pairs a listener code with a supplier variant: second is 20/6, third is 22/7
        // and first is 21/8. These pairs must stay matched.
        ViewDialog.Companion.setOnClick(binding.secondOption, new DialogActionListener(20, changeAvatarDialog, secondAction));
        EditPersonalInfoSupplier thirdAction = new EditPersonalInfoSupplier(activity, 7);
        ViewDialog.Companion.setOnClick(binding.thirdOption, new DialogActionListener(22, changeAvatarDialog, thirdAction));
        EditPersonalInfoSupplier firstAction = new EditPersonalInfoSupplier(activity, 8);
        ViewDialog.Companion.setOnClick(binding.firstOption, new DialogActionListener(21, changeAvatarDialog, firstAction));
        // The dialog is shown only after all three options have handlers, so no tap can reach an
        // unwired option.
        changeAvatarDialog.showDialog();
    }
}
