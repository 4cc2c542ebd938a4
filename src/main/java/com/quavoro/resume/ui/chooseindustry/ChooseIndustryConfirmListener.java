package com.quavoro.resume.ui.chooseindustry;

import android.content.Intent;
import android.view.View;

import com.quavoro.bean.IndustryBean;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ChooseIndustryConfirmListener implements View.OnClickListener {
    public final ChooseIndustryActivity activity;

    // Returns the names of the selected industries as the activity result
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = ChooseIndustryActivity.DEFAULT_INDEX;
        ChooseIndustryActivity chooseIndustryActivity = this.activity;
        chooseIndustryActivity.getClass();
        Intent intent = new Intent();
        Iterable<IndustryBean> industries = chooseIndustryActivity.getSelectedIndustries();
        ArrayList arrayList = new ArrayList(CollectionsKt.OooOOO0(industries));
        // Names keep the order in which the activity returns the selected industries.
        for (IndustryBean industryBean : industries) {
            arrayList.add(industryBean.name);
        }
        // The same names go out twice: as a list, and below as one comma-joined string such as
        // "A,B".
        ArrayList arrayList2 = new ArrayList(arrayList);
        intent.putStringArrayListExtra("key_result_array", arrayList2);
        intent.putExtra("key_result_str", CollectionsKt.OooOooO(arrayList2, ",", null, null, null, 62));
        intent.putExtra("key_result_type", "industry");
        // -1 is Activity.RESULT_OK; the activity closes right after setting it.
        chooseIndustryActivity.setResult(-1, intent);
        chooseIndustryActivity.finish();
    }

    public ChooseIndustryConfirmListener(ChooseIndustryActivity chooseIndustryActivity) {
        this.activity = chooseIndustryActivity;
    }
}
