/*
 * Lazy value supplier for the campus-recruiting screen, where type picks one of three values built
 * from target. Type 0 gives a company-detail view-model factory for the fragment's source. Type 1
 * gives the fragment's uuid_key argument. Any other type gives a new intern-position paging source
 * for the view model's uuid and chosen city. Target must be the class the chosen branch casts to,
 * or invoke throws ClassCastException.
 */
package com.quavoro.job.ui.company.campusrecruiting;

import com.quavoro.job.ui.company.v2.CompanyDetailV2ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class CampusRecruitingSupplier implements Function0 {
    public final int type;
    public final Object target;

    public CampusRecruitingSupplier(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                CampusRecruitingFragment fragment = (CampusRecruitingFragment) this.target;
                return CompanyDetailV2ViewModel.Companion.factory(fragment.getSource());
            case 1:
                CampusRecruitingFragment fragment2 = (CampusRecruitingFragment) this.target;
                String string = fragment2.requireArguments().getString("uuid_key");
                // A missing uuid_key argument yields an empty string rather than null.
                return string == null ? "" : string;
            default:
                CampusRecruitingViewModel viewModel = (CampusRecruitingViewModel) this.target;
                String str = viewModel.uuid;
                String cityChoose = (String) CollectionsKt.OooOoOO(viewModel.cityIndex, viewModel.cityList);
                CampusRecruitingViewModel.InternPositionPagingSource internPositionPagingSource = new CampusRecruitingViewModel.InternPositionPagingSource(str, cityChoose);
                // Each call builds a new paging source, and its load callback is a
                // CampusRecruitingCallback of type 2 bound to this view model.
                internPositionPagingSource.loadCallback = new CampusRecruitingCallback(viewModel, 2);
                return internPositionPagingSource;
        }
    }
}
