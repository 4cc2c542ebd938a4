/*
 * Runnable that calls OooO0o with 3 on the company detail activity's bottom sheet behavior, which
 * is fetched only when run executes.
 */
package com.quavoro.job.ui.company.v2;

public final class CompanyDetailTabRunnable implements Runnable {
    public final CompanyDetailV2Activity activity;

    public CompanyDetailTabRunnable(CompanyDetailV2Activity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getBottomSheetBehavior().OooO0o(3);
    }
}
