/*
 * Returns a value picked by index: an argument from the fragment's bundle, a filter popup anchored
 * to the header filter container, or a header manager for any other index. Popups and header
 * managers are built anew on each call.
 */
package com.quavoro.job.ui.home.recommend

import com.lxj.xpopup.XPopup
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView

/**
 * Lazily supplies one of the fragment's values, selected by [index].
 */
class RecommendFragmentSupplier(
    val fragment: JobRecommendFragment,
    val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (index) {
            // Null when the fragment has no arguments bundle.
            0 -> fragment.arguments?.getString("id_key")
            1 -> {
                val builder = XPopup.Builder(fragment.hostActivity)
                    .atView(fragment.headerFilterBinding.filterContainer)
                    .OooO()
                    .isLightStatusBar(true)
                    .OooO0OO()
                    .setPopupCallback(InterFilterPopupListener(fragment))
                // asCustom ties the view to the builder's settings; the popup is returned but not
                // shown here.
                InternFilterPopupView(fragment.hostActivity).also {
                    builder.asCustom(it)
                }
            }
            2 -> {
                // Unlike index 1, this uses requireActivity, which throws if the fragment is not
                // attached.
                val builder = XPopup.Builder(fragment.requireActivity())
                    .atView(fragment.headerFilterBinding.filterContainer)
                    .OooO()
                    .OooO0OO()
                    .isLightStatusBar(true)
                    .setPopupCallback(CityFilterPopupListener(fragment))
                AreaFilterPopupView(fragment.requireActivity()).also {
                    // Resetting the area selection calls back into the fragment's
                    // onAreaSelectReset.
                    it.setOnAreaSelectResetListener(fragment::onAreaSelectReset)
                    builder.asCustom(it)
                }
            }
            // Bundle.getInt gives 0 for a missing key, and the result is null only without a
            // bundle.
            3 -> fragment.arguments?.getInt("ab_test_id")
            4 -> fragment.arguments?.getInt("ab_test_group_id")
            else -> RecommendHeaderManager(fragment.viewLifecycleOwner.lifecycle, fragment.windowType)
        }
    }
}
