/*
 * One Function0 serves three lazy values, chosen by type: the "name" or "avatarUrl" extra from the
 * edit activity's launch intent, or an avatar adapter for the avatar popup dialog.
 */
package com.quavoro.community.ui.treeholeinfoedit;

import kotlin.jvm.functions.Function0;

public final class PersonalInfoEditProvider implements Function0 {
    public final int type;
    public final Object target;

    public PersonalInfoEditProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int which = this.type;
        Object receiver = this.target;
        // The target's class must match type: 0 and 1 cast it to PersonalInfoEditActivity and any
        // other value to AvatarListPopupDialog, so a mismatch throws ClassCastException on invoke.
        switch (which) {
            case 0:
                // getStringExtra returns null when the intent lacks the extra.
                return ((PersonalInfoEditActivity) receiver).getIntent().getStringExtra("name");
            case 1:
                return ((PersonalInfoEditActivity) receiver).getIntent().getStringExtra("avatarUrl");
            default:
                return new AvatarAdapter(new AvatarDialogActionHandler((AvatarListPopupDialog) receiver, 2));
        }
    }
}
