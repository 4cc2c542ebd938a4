/*
 * On each invoke, builds a new CompanyVideoViewModel.PageSource for the fixed company id, using
 * the view model's TvService.
 */
package com.quavoro.job.ui.company.video;

import com.quavoro.export_tv.TvService;

import kotlin.jvm.functions.Function0;

public final class CompanyVideoPageSourceSupplier implements Function0 {
    public final String id;
    public final CompanyVideoViewModel viewModel;

    public CompanyVideoPageSourceSupplier(String id, CompanyVideoViewModel companyVideoViewModel) {
        this.id = id;
        this.viewModel = companyVideoViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompanyVideoViewModel viewModel = this.viewModel;
        String id = this.id;
        // The service is read from the view model on every call, not at construction, so each page
        // source gets the service the view model holds at that moment.
        TvService service = viewModel.getTvService();
        return new CompanyVideoViewModel.PageSource(id, service);
    }
}
