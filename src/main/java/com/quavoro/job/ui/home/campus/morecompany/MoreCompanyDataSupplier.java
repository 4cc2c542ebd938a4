/*
 * Supplies a value on demand for the more-company screen, chosen by kind. Kinds 0 and 1 read the
 * city or industry string list from the owning activity's launch intent, using an empty list when
 * the extra is absent. Any other kind builds a new company paging source from the view model's
 * current city and industry selections. For kinds 0 and 1 the owner must be a MoreCompanyActivity,
 * and for any other kind it must be a MoreCompanyViewModel, or the cast fails.
 */
package com.quavoro.job.ui.home.campus.morecompany;

import com.quavoro.job.model.CampusRecruitmentCity;
import com.quavoro.job.model.CampusRecruitmentIndustry;
import com.quavoro.job.model.CityItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MoreCompanyDataSupplier implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public MoreCompanyDataSupplier(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArrayList stringArrayListExtra = ((MoreCompanyActivity) this.owner).getIntent().getStringArrayListExtra("KEY_BUNDLE_CITY_LIST");
                // A missing extra gives EmptyList rather than null, so callers always receive a
                // list.
                return stringArrayListExtra == null ? EmptyList.INSTANCE : stringArrayListExtra;
            case 1:
                ArrayList stringArrayListExtra2 = ((MoreCompanyActivity) this.owner).getIntent().getStringArrayListExtra("KEY_BUNDLE_INDUSTRY_LIST");
                return stringArrayListExtra2 == null ? EmptyList.INSTANCE : stringArrayListExtra2;
            default:
                MoreCompanyViewModel model = (MoreCompanyViewModel) this.owner;
                // Companies are reset to an empty list every time a new paging source is built.
                model.companies.setValue(EmptyList.INSTANCE);
                ArrayList selectedCities = new ArrayList();
                // A null city list is treated like no selection. Every selected item across all
                // cities is collected.
                List<CampusRecruitmentCity> cities = (List<CampusRecruitmentCity>) model.cityList.getValue();
                if (cities != null) {
                    for (CampusRecruitmentCity city : cities) {
                        for (CityItem cityItem : city.getCityItem()) {
                            if (cityItem.isSelected()) {
                                selectedCities.add(cityItem.getCity());
                            }
                        }
                    }
                }
                String str;
                // Fall back to the preset cities when nothing is selected
                if (!selectedCities.isEmpty()) {
                    str = CollectionsKt.OooOooO(selectedCities, "|", null, null, null, 62);
                } else {
                    // With no selection and no defaults the city string is "". With defaults [A,
                    // B], that list and "|" are passed to CollectionsKt.OooOooO instead.
                    str = model.defaultCities.isEmpty() ? "" : CollectionsKt.OooOooO(model.defaultCities, "|", null, null, null, 62);
                }
                ArrayList arrayList = new ArrayList();
                List<CampusRecruitmentIndustry> industries = (List<CampusRecruitmentIndustry>) model.industryList.getValue();
                if (industries != null) {
                    for (CampusRecruitmentIndustry industry : industries) {
                        if (industry.isSelected()) {
                            arrayList.add(industry.getCategory());
                        }
                    }
                }
                String str2;
                // Industries follow the same order as cities: first the selected categories, then
                // defaultIndustries, and finally an empty string.
                if (!arrayList.isEmpty()) {
                    str2 = CollectionsKt.OooOooO(arrayList, "|", null, null, null, 62);
                } else {
                    str2 = model.defaultIndustries.isEmpty() ? "" : CollectionsKt.OooOooO(model.defaultIndustries, "|", null, null, null, 62);
                }
                // Each call returns a fresh source built from the two strings computed above.
                return new MoreCompanyViewModel.CompanyListPagingSource(str, str2);
        }
    }
}
