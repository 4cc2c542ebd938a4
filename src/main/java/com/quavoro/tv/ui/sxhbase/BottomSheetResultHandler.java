package com.quavoro.tv.ui.sxhbase;

import com.quavoro.tv.ui.little.company.CompanyInfoVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Receives a Boolean result. A null or non-Boolean argument throws on the cast or unboxing.
 */
public final class BottomSheetResultHandler implements Function1 {
    public final BottomSheetActivity activity;
    public final long firstId;
    public final String label;
    public final Function0 onSuccess;
    public final long secondId;

    public BottomSheetResultHandler(Function0 function0, BottomSheetActivity bottomSheetActivity, long j, long j2, String str) {
        this.onSuccess = function0;
        this.activity = bottomSheetActivity;
        this.firstId = j;
        this.secondId = j2;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Function0 function0 = this.onSuccess;
        BottomSheetActivity bottomSheetActivity = this.activity;
        long j = this.firstId;
        long j2 = this.secondId;
        String str = this.label;
        // true runs onSuccess. false instead reports the message through the activity's
        // CompanyInfoVM with the captured ids and label.
        if (booleanValue) {
            function0.invoke();
        } else {
            CompanyInfoVM companyInfoVM = bottomSheetActivity.getCompanyInfoVM();
            companyInfoVM.reportMsg(j, j2, str);
        }
        return Unit.INSTANCE;
    }
}
