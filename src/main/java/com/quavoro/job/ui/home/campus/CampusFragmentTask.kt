/*
 * Bundles many of the campus fragment's values and actions into one callable, chosen by index, so
 * each can be handed out as a () -> Any? task. Indices 0–11 cast the target to
 * CampusRecruitmentFragment and then read arguments, inflate the filter header, build adapters and
 * popups, or launch activities. Any other index casts the target to CampusViewModel and builds a
 * CampusPagingSource from its filter state. The casts are unchecked, so a target of the wrong type
 * for its index throws ClassCastException.
 */
package com.quavoro.job.ui.home.campus

import android.content.Intent
import androidx.recyclerview.widget.ConcatAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.quavoro.job.databinding.JobFragmentCampusRecruitmentBinding
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.common.InternHolderDiffer
import com.quavoro.job.ui.home.campus.adapter.CampusHeaderManager
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActivity
import com.quavoro.job.ui.home.campus.paging.CampusAdapter
import com.quavoro.job.ui.home.campus.paging.CampusPagingSource
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView
import com.quavoro.job.ui.search.joinAreas

class CampusFragmentTask(private val target: Any, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // Gives null when arguments are missing, and 0 when the bundle lacks the key.
            0 -> return (target as CampusRecruitmentFragment).arguments?.getInt("ab_test_id", 0)
            1 -> return (target as CampusRecruitmentFragment).arguments?.getInt("ab_test_group_id", 0)
            2 -> return JobLayoutHeaderFilterBinding.inflate(
                (target as CampusRecruitmentFragment).layoutInflater,
                (target.binding as JobFragmentCampusRecruitmentBinding).listView.topContainer)

            // The header manager receives a nested task with index 7, so its more-company action
            // launches MoreCompanyActivity with the current filters.
            3 -> return CampusHeaderManager((target as CampusRecruitmentFragment).requireContext(), target.layoutInflater,
                (target.binding as JobFragmentCampusRecruitmentBinding).listView.topContainer, CampusHeaderCallback(target),
                CampusFragmentTask(target, 7)
            )

            4 -> return CampusAdapter(InternHolderDiffer()).apply {
                // Item events from the list go to a ContentAdapterCallback bound to this fragment.
                itemListener = ContentAdapterCallback(target as CampusRecruitmentFragment)
            }

            5 -> return ConcatAdapter((target as CampusRecruitmentFragment).campusAdapter)

            6 -> {
                // Filter popup anchored below the filter text of the header
                val builder = XPopup.Builder((target as CampusRecruitmentFragment).hostActivity)
                val info = builder.popupInfo
                info.atView = target.filterHeaderBinding.thirdFilterText
                info.popupPosition = PopupPosition.Bottom
                builder.isLightStatusBar(true)
                info.OooOOOO = true
                // Each run creates a new InterFilterPopupListener for this popup.
                info.xPopupCallback = target.InterFilterPopupListener()
                // Uses the same "xz" key that CampusDataObserver passes to
                // InternFilter.hasActiveFilterOptional.
                val popupView: BasePopupView = InternFilterPopupView(target.hostActivity, "xz")
                popupView.popupInfo = info
                return popupView
            }

            7 -> {
                val context = (target as CampusRecruitmentFragment).requireContext()
                val cityList = target.viewModel.filterGroups
                val industryList = target.viewModel.filterItems
                val intent = Intent(context, MoreCompanyActivity::class.java)
                // The extras keys are the ones CampusActivityResultCallback index 0 reads back, so
                // the city and industry selection makes a round trip.
                intent.putStringArrayListExtra("KEY_BUNDLE_CITY_LIST", cityList)
                intent.putStringArrayListExtra("KEY_BUNDLE_INDUSTRY_LIST", industryList)
                target.moreCompanyLauncher.launch(intent)
                return Unit
            }

            // Gives null when the arguments or the key are absent.
            8 -> return (target as CampusRecruitmentFragment).arguments?.getString("id_key")

            9 -> {
                // Unlike index 6, this uses requireActivity(), which throws if the fragment is not
                // attached.
                val builder = XPopup.Builder((target as CampusRecruitmentFragment).requireActivity())
                val info = builder.popupInfo
                info.atView = target.filterHeaderBinding.secondFilterText
                info.popupPosition = PopupPosition.Bottom
                info.OooOOOO = true
                builder.isLightStatusBar(true)
                info.xPopupCallback = target.CityFilterPopupListener()
                val popupView = AreaFilterPopupView(target.requireActivity())
                // The popup's clear button is handled by CampusRecruitmentClickListener with index
                // 2.
                popupView.binding.clearTv.setOnClickListener(CampusRecruitmentClickListener(target, 2))
                popupView.popupInfo = info
                return popupView
            }

            10 -> {
                // Without a concrete city the city chooser is opened instead of the area popup
                if ((target as CampusRecruitmentFragment).viewModel.cityName.isEmpty() || target.viewModel.cityName == "全国") {
                    // If errorAdapterLazy yields null, nothing is launched, but blockUserMove is
                    // still reset.
                    target.errorAdapterLazy.value?.let { errorAdapter ->
                        target.secondStartLauncher.launch(errorAdapter.getSingleChooseCityIntent(target.requireContext()))
                    }
                    (target.binding as JobFragmentCampusRecruitmentBinding).listView.rvList.blockUserMove = false
                } else {
                    // Only this path shows thirdLazy's popup, and it leaves blockUserMove
                    // untouched.
                    target.thirdLazy.value.show()
                }
                return Unit
            }

            11 -> {
                (target as CampusRecruitmentFragment).secondLazy.value.show()
                return Unit
            }
        }
        // Any index outside 0–11 reaches this point, and the target must then be the view model.
        return (target as CampusViewModel).run {
            CampusPagingSource(
                hashMapOf<String, String>().apply {
                    // city is always sent, even when it is empty.
                    put("city", cityName)
                    if (citySet.isNotEmpty()) {
                        // area is added only when citySet has entries.
                        put("area", citySet.joinAreas())
                    }
                    // For every filter group, each key with a non-empty value list is sent with
                    // its values joined by "|", so [a, b] becomes "a|b". A later key with the same
                    // name, including city or area, overwrites the earlier value.
                    params?.forEach { map ->
                        map.value.selectFilter.forEach {
                            if (it.value.isNotEmpty()) {
                                put(it.key, it.value.joinToString("|"))
                            }
                        }
                    }
                }
            )
        }
    }
}
