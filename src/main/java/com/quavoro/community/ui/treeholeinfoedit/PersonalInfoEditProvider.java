package com.quavoro.community.ui.treeholeinfoedit;

import kotlin.jvm.functions.Function0;

public final class PersonalInfoEditProvider implements Function0 {
    public final int type;
    public final Object target;

    /**
     * type selects the branch in invoke(). target must be a PersonalInfoEditActivity for 0 and 1,
     * and an AvatarListPopupDialog for any other type.
     */
    public PersonalInfoEditProvider(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                // getStringExtra returns null when the intent lacks the extra.
                return ((PersonalInfoEditActivity) obj).getIntent().getStringExtra("name");
            case 1:
                return ((PersonalInfoEditActivity) obj).getIntent().getStringExtra("avatarUrl");
            default:
                return new AvatarAdapter(new AvatarDialogActionHandler((AvatarListPopupDialog) obj, 2));
        }
    }
}
