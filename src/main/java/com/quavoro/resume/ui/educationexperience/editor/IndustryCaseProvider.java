/*
 * Serves two unrelated owners through the untyped target field. Type 0 reads the key_data
 * ResumeDefaultCaseModel extra from a SelectIndustryActivity, and any other type calls onDismiss
 * on a TemplateDialog's callback.
 */
package com.quavoro.resume.ui.educationexperience.editor;

import androidx.core.content.IntentCompat;

import com.quavoro.resume.model.ResumeDefaultCaseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndustryCaseProvider implements Function0 {
    public final int type;
    public final Object target;

    public IndustryCaseProvider(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentType = this.type;
        Object currentTarget = this.target;
        // Each type must be paired with the matching target class, because the cast happens only
        // at invoke time and a wrong pair throws ClassCastException there.
        switch (currentType) {
            case 0: {
                // Returns null when the extra is absent. IntentCompat performs the typed lookup
                // the same way across API levels.
                return IntentCompat.getParcelableExtra(((SelectIndustryActivity) currentTarget).getIntent(), "key_data", ResumeDefaultCaseModel.class);
            }
            default:
                ((TemplateDialog) currentTarget).getCallback().onDismiss();
                return Unit.INSTANCE;
        }
    }
}
