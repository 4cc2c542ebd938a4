/*
 * Builds the list adapter for a ResumeShortInputContentDialog, chosen by type. Type 0 makes an
 * EmailAdapter whose item clicks go to handler variant 5, and any other type makes an
 * AssociateListAdapter driven by handler variant 0.
 */
package com.quavoro.resume.ui.dialog;

import com.quavoro.resume.ui.dialog.adapter.AssociateListAdapter;
import com.quavoro.resume.ui.dialog.adapter.EmailAdapter;

import kotlin.jvm.functions.Function0;

public final class ShortInputAdapterFactory implements Function0 {
    public final int type;
    public final ResumeShortInputContentDialog dialog;

    public ShortInputAdapterFactory(ResumeShortInputContentDialog resumeShortInputContentDialog, int type) {
        this.type = type;
        this.dialog = resumeShortInputContentDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentType = this.type;
        ResumeShortInputContentDialog dialog = this.dialog;
        switch (currentType) {
            case 0: {
                EmailAdapter emailAdapter = new EmailAdapter();
                // The click handler is set before returning, so the adapter reaches its caller
                // already wired. Each call builds a new adapter and a new handler.
                emailAdapter.setOnItemClick(new ResumeShortInputContentDialogHandler(dialog, 5));
                return emailAdapter;
            }
            default: {
                return new AssociateListAdapter(new ResumeShortInputContentDialogHandler(dialog, 0));
            }
        }
    }
}
