/*
 * Bundles the letters activity's lazy values and callbacks into one Function0, picked by type.
 * Types 0 and 1 run callbacks that leave for the community home or close the header, and both
 * return Unit. Types 2 and 3 build the header and letters adapters, and any other type builds the
 * create-role dialog; these factory branches return the new object.
 */
package com.quavoro.community.ui.treeholeletters;

import com.quavoro.community.ui.dialog.CreateRoleDialog;
import com.quavoro.community.ui.index.CommunityActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LettersActionProvider implements Function0 {
    public final int type;
    public final LettersActivity activity;

    public LettersActionProvider(LettersActivity lettersActivity, int type) {
        this.type = type;
        this.activity = lettersActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int which = this.type;
        LettersActivity lettersActivity = this.activity;
        switch (which) {
            case 0:
                // Starts the community screen with false as its flag, then finishes this activity
                // so it is removed from the back stack.
                CommunityActivity.Companion.start(lettersActivity, false);
                lettersActivity.finish();
                return unit;
            case 1:
                lettersActivity.getViewModel().closeHeader();
                return unit;
            case 2:
                // The header adapter's close callback is another instance of this class with type
                // 1, so tapping close reaches closeHeader on the view model.
                return new HeaderAdapter(true, new LettersActionProvider(lettersActivity, 1));
            case 3:
                return new LettersAdapter(new LettersActivityLambda(lettersActivity, 1));
            default:
                // Any type above 3 yields this dialog, which shares the activity's view model.
                return new CreateRoleDialog(lettersActivity, lettersActivity.getViewModel());
        }
    }
}
