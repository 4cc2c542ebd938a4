/*
 * Runs one of three company-screen actions picked by the type code on the activity it was built
 * with. Types 0 and 1 open a content-input dialog prefilled with the activity's current company
 * name field, passing the number 32 and a handler of type 1, and return Unit. Any other type reads
 * the company info passed to the join screen. The type must match the activity's real class,
 * because each branch casts to it and a mismatch throws ClassCastException.
 */
package com.quavoro.hr.user.ui.company;

import android.content.Intent;

import androidx.core.content.IntentCompat;

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity;
import com.quavoro.hr.user.model.CompanyInfoResponse;
import com.quavoro.hr.user.ui.dialog.ContentInputDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompanyFunction implements Function0 {
    public final int type;
    public final HRBaseActivity activity;

    public CompanyFunction(HRBaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HRBaseActivity hRBaseActivity = this.activity;
        switch (this.type) {
            case 0:
                BusinessLicenseActivity businessLicenseActivity = (BusinessLicenseActivity) hRBaseActivity;
                new ContentInputDialog(businessLicenseActivity, businessLicenseActivity.getViewBinding().nameItem.getContent(), "请输入企业全称", 32, new BusinessLicenseHandler(businessLicenseActivity, 1)).show();
                break;
            case 1:
                EnterpriseCertificationActivity enterpriseCertificationActivity = (EnterpriseCertificationActivity) hRBaseActivity;
                new ContentInputDialog(enterpriseCertificationActivity, enterpriseCertificationActivity.getBinding().certificationItem.getContent(), "请输入企业全称", 32, new EnterpriseCertificationAction(enterpriseCertificationActivity, 1)).show();
                break;
            default:
                // Returns the CompanyInfoResponse parcelable stored under key_company_info, or
                // null when there is no intent or no such extra, so this branch's result is not
                // Unit.
                Intent intent = ((JoinCompanyActivity) hRBaseActivity).getIntent();
                return intent == null ? null : IntentCompat.getParcelableExtra(intent, "key_company_info", CompanyInfoResponse.class);
        }
        return unit;
    }
}
