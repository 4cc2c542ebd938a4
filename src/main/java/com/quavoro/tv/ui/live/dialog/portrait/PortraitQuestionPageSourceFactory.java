/*
 * Supplier that, on each invoke, builds a new PortraitQuestionDialog.PageSource from the dialog's
 * liveId as it is at that moment. A source created after liveId changes therefore uses the new
 * value.
 */
package com.quavoro.tv.ui.live.dialog.portrait;

import kotlin.jvm.functions.Function0;

public final class PortraitQuestionPageSourceFactory implements Function0 {
    public final /* synthetic */ PortraitQuestionDialog dialog;

    public /* synthetic */ PortraitQuestionPageSourceFactory(PortraitQuestionDialog portraitQuestionDialog) {
        this.dialog = portraitQuestionDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new PortraitQuestionDialog.PageSource(this.dialog.liveId);
    }
}
