/*
 * Builds one of two objects for PushingViewModel each time it is invoked, chosen by the selector
 * fixed at construction. Selector 0 yields a timer object bound to the view model and to a
 * coroutine scope taken from it. Any other value yields a history message page source for the
 * logged-in company and the view model's job and delivery ids.
 */
package com.quavoro.hr_double_push.ui.viewmodel;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.quavoro.hr.user_export.HrLoginUserInfoModel;
import com.quavoro.hr.user_export.HrUserManagerService;
import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0 {

    public final int selector;
    public final PushingViewModel viewModel;

    public LazyInitializer(PushingViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PushingViewModel viewModel = this.viewModel;

        switch (selector) {
            case 0: {
                Moshi moshi = PushingViewModel.moshi;
                // The scope is obtained from this view model before the timer object is built, and
                // both are passed to it.
                CloseableCoroutineScope scope = ViewModelKt.OooO00o(viewModel);
                return new PushingViewModel$timer$2$1(viewModel, scope);
            }
            default: {
                Moshi moshi = PushingViewModel.moshi;
                HrUserManagerService service = HrUserManagerService.Companion.getInstance();
                // The company uuid falls back to the empty string when the service, its logged-in
                // HR info or that info's companyUuid is null, so the page source never receives
                // null here.
                String finalCompanyUuid;
                if (service != null) {
                    HrLoginUserInfoModel hrLogin = service.getHrLoginUserInfo();
                    if (hrLogin != null) {
                        finalCompanyUuid = hrLogin.companyUuid;
                        if (finalCompanyUuid == null) {
                            finalCompanyUuid = "";
                        }
                    } else {
                        finalCompanyUuid = "";
                    }
                } else {
                    finalCompanyUuid = "";
                }

                return new PushingViewModel.HistoryMsgPageSource(finalCompanyUuid, viewModel.jobId, viewModel.deliverId);
            }
        }
    }
}
