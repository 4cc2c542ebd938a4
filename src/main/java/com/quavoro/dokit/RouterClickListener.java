/*
 * Handles clicks for a RouterActivity, with the int given at construction choosing the action: 0
 * reads the two edit texts from the activity's binding and passes their text to openRouter, and
 * any other value passes the fixed pair "message" and "notice".
 */
package com.quavoro.dokit;

import android.text.Editable;
import android.view.View;

import com.quavoro.activity.databinding.DokitActivityRouterBinding;

public final class RouterClickListener implements View.OnClickListener {
    public final int type;
    public final RouterActivity activity;

    public RouterClickListener(RouterActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        RouterActivity activity = this.activity;
        // Type 0 returns without calling openRouter when either Editable is null or either
        // StringsKt.OooOOoo check holds. The strings passed on are StringsKt.OoooOO0 of each text.
        switch (this.type) {
            case 0:
                Editable text = ((DokitActivityRouterBinding) activity.getBinding()).firstEditText.getText();
                if (text == null) {
                    return;
                }
                Editable text2 = ((DokitActivityRouterBinding) activity.getBinding()).secondEditText.getText();
                if (text2 == null || kotlin.text.StringsKt.OooOOoo(text) || kotlin.text.StringsKt.OooOOoo(text2)) {
                    return;
                }
                activity.openRouter(kotlin.text.StringsKt.OoooOO0(text).toString(), kotlin.text.StringsKt.OoooOO0(text2).toString());
                return;
            default:
                activity.openRouter("message", "notice");
                return;
        }
    }
}
