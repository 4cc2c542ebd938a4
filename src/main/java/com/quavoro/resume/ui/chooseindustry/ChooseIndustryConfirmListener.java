/*
 * Click handler for the industry chooser's confirm action. It collects the names of the selected
 * industries, returns them to the caller as a list, a comma-joined string and a type tag, and then
 * closes the activity.
 */
package com.quavoro.resume.ui.chooseindustry;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quavoro.bean.IndustryBean;

import java.util.ArrayList;


public final class ChooseIndustryConfirmListener implements View.OnClickListener {
    public final ChooseIndustryActivity activity;

    // Returns the names of the selected industries as the activity result
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChooseIndustryActivity chooseIndustryActivity = this.activity;
        chooseIndustryActivity.getClass();
        Intent intent = new Intent();
        java.util.List<IndustryBean> industries = chooseIndustryActivity.getSelectedIndustries();
        // The list is presized to the number of selected industries.
        ArrayList arrayList = new ArrayList(industries.size());
        for (IndustryBean industryBean : industries) {
            arrayList.add(industryBean.getName());
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        intent.putStringArrayListExtra("key_result_array", arrayList2);
        // Names are joined with commas, so two selections "A" and "B" give "A,B" and an empty
        // selection gives an empty string.
        intent.putExtra("key_result_str", String.join(",", arrayList2));
        // A fixed tag that marks this result as an industry selection.
        intent.putExtra("key_result_type", "industry");
        // The activity closes right after setting the result.
        chooseIndustryActivity.setResult(Activity.RESULT_OK, intent);
        chooseIndustryActivity.finish();
    }

    public ChooseIndustryConfirmListener(ChooseIndustryActivity chooseIndustryActivity) {
        this.activity = chooseIndustryActivity;
    }
}
