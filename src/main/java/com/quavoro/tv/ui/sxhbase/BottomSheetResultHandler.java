/*
 * Result callback for a bottom-sheet action that receives a Boolean. On true it runs the stored
 * success action. On false it asks the company info view model to report a message, using the two
 * ids and the label captured at construction.
 */
package com.quavoro.tv.ui.sxhbase;

import com.quavoro.tv.ui.little.company.CompanyInfoVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomSheetResultHandler implements Function1 {
    public final BottomSheetActivity activity;
    public final long firstId;
    public final String label;
    public final Function0 onSuccess;
    public final long secondId;

    public BottomSheetResultHandler(Function0 onSuccess, BottomSheetActivity activity, long firstId, long secondId, String label) {
        this.onSuccess = onSuccess;
        this.activity = activity;
        this.firstId = firstId;
        this.secondId = secondId;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object result) {
        // The result must be a non-null Boolean, since null fails on unboxing and any other type
        // fails the cast.
        boolean succeeded = ((Boolean) result).booleanValue();
        Function0 onSuccess = this.onSuccess;
        BottomSheetActivity bottomSheetActivity = this.activity;
        long firstId = this.firstId;
        long secondId = this.secondId;
        String label = this.label;
        if (succeeded) {
            onSuccess.invoke();
        } else {
            CompanyInfoVM companyInfoVM = bottomSheetActivity.getCompanyInfoVM();
            companyInfoVM.reportMsg(firstId, secondId, label);
        }
        return Unit.INSTANCE;
    }
}
