/*
 * Handles clicks on the user info editing screen, with behaviour picked by the type code set at
 * construction. Code 0 closes the activity, and every other code opens a bottom picker with two
 * options whose handlers carry action types 5 and 3.
 */
package com.quavoro.community.ui.mine.edit;

import android.view.View;

import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog;

public final class EditUserInfoClickListener implements View.OnClickListener {
    public final EditCommunityUserInfoActivity activity;
    public final int type;

    public EditUserInfoClickListener(EditCommunityUserInfoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditCommunityUserInfoActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            default: {
                // A new dialog is built on every click, so options never pile up across clicks.
                BottomSinglePickerViewDialog dialog = new BottomSinglePickerViewDialog(activity);
                // Picker action types 5 and 3 belong to these two entries in display order, so
                // keep each type paired with its label.
                dialog.addOption("\u62cd\u7167", new EditUserInfoActionHandler(activity, 5));
                dialog.addOption("\u4ece\u76f8\u518c\u4e2d\u9009\u62e9",
                        new EditUserInfoActionHandler(activity, 3));
                dialog.showPicker();
                return;
            }
        }
    }
}
