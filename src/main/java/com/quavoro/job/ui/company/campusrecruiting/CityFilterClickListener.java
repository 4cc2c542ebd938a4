/*
 * Toggles the campus-recruiting city filter. If the fragment's city popup is open, a click closes
 * it. Otherwise the click fades in a header with the current city and open-position count and
 * opens a CityPopup anchored below that header. The new popup is saved in the fragment's cityPopup
 * field, which the next click checks, so open and close alternate on the same view. Item clicks go
 * to CampusRecruitingActions type 1, and popup events go to
 * CampusRecruitingFragment$showJobCityPop$2.
 */
package com.quavoro.job.ui.company.campusrecruiting;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.job.databinding.JobFragmentCampusRecruitingBinding;
import com.quavoro.job.ui.company.campusrecruiting.popupview.CityPopup;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CityFilterClickListener implements View.OnClickListener {
    public final CampusRecruitingFragment fragment;

    public CityFilterClickListener(CampusRecruitingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CampusRecruitingFragment fragment = this.fragment;
        BasePopupView cityPopup = fragment.cityPopup;
        // A click while the city popup is showing closes it
        if (cityPopup != null && cityPopup.OooOo0O()) {
            cityPopup.dismiss();
        } else {
            ((JobFragmentCampusRecruitingBinding) fragment.getBinding()).popupHeader.setVisibility(0);
            ((JobFragmentCampusRecruitingBinding) fragment.getBinding()).popupHeader.setAlpha(0.0F);
            JobFragmentCampusRecruitingBinding binding = (JobFragmentCampusRecruitingBinding) fragment.getBinding();
            CampusRecruitingViewModel viewModel = fragment.getViewModel();
            String city = (String) CollectionsKt.OooOoOO(viewModel.cityIndex, viewModel.cityList);
            binding.tvPopupCity.setText(city);
            JobFragmentCampusRecruitingBinding binding1 = (JobFragmentCampusRecruitingBinding) fragment.getBinding();
            Integer count = (Integer) fragment.getViewModel().positionCount.OooO0Oo();
            // A null positionCount value is shown as 0, and StringHelper.concat joins the count
            // with the fixed prefix text.
            String countText = helpers.StringHelper.concat(count != null ? count.intValue() : 0,
                    "\u76ee\u524d\u5728\u62db\u804c\u4f4d ");
            binding1.tvPopupCount.setText(countText);
            // The header was made visible at alpha 0 just above, and this 200 ms animation from 0
            // to 1 fades it in through CampusRecruitingUpdateListener type 0 while the popup
            // opens.
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.setDuration(200L);
            animator.addUpdateListener(new CampusRecruitingUpdateListener(fragment, 0));
            animator.start();
            Context context = fragment.getContext();
            XPopup.Builder builder = new XPopup.Builder(context);
            JobFragmentCampusRecruitingBinding binding2 = (JobFragmentCampusRecruitingBinding) fragment.getBinding();
            PopupInfo info = builder.popupInfo;
            info.atView = binding2.popupHeader;
            info.popupPosition = PopupPosition.Bottom;
            info.xPopupCallback = new CampusRecruitingFragment$showJobCityPop$2(fragment);
            FragmentActivity activity = fragment.getHostActivity();
            List cityList = fragment.getViewModel().cityList;
            CampusRecruitingViewModel viewModel1 = fragment.getViewModel();
            String selectedCity = (String) CollectionsKt.OooOoOO(viewModel1.cityIndex, viewModel1.cityList);
            // The popup receives an empty string when no selected city comes back for the current
            // index.
            CityPopup popup = new CityPopup(activity, cityList, selectedCity == null ? "" : selectedCity);
            popup.setOnItemClick(new CampusRecruitingActions(fragment, 1));
            // The builder's anchor, position and callback reach the popup only through this
            // assignment, so it must come before show().
            popup.popupInfo = info;
            popup.show();
            // The next click's check reads this stored popup, so it decides whether that click
            // dismisses or opens.
            fragment.cityPopup = popup;
        }
    }
}
