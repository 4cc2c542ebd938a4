/*
 * Supplies the company list handed to the batch-manage activity by reading a parcelable ArrayList
 * extra from its launching intent.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage;

import android.content.Intent;

import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class BatchManageCompanyListProvider implements Function0<ArrayList<BlockedCompanyInfo.Company>> {
    public final BatchManageActivity activity;

    public BatchManageCompanyListProvider(BatchManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ArrayList<BlockedCompanyInfo.Company> invoke() {
        Intent intent = activity.getIntent();
        // The result is null both when the activity has no intent and when the extra is absent, so
        // callers must handle null.
        return intent != null
                ? intent.getParcelableArrayListExtra("com.quavoro.setting.ui.privacy.batchmanage.INTENT_EXTRA_PARAM_COMPANY_VIEW_LIST")
                : null;
    }
}
