/*
 * Reads the fragment's launch arguments and builds its header manager and two filter popups
 * anchored to the filter container. Each popup gets its own callback holding the fragment.
 * Selections flow back through onViewActionListener: tab clicks arrive as id 4 and district picks
 * as id 3.
 */
package com.quavoro.job.ui.home.intern

import com.lxj.xpopup.XPopup
import com.quavoro.job.ui.home.intern.adapter.InternHeaderManager
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView

internal val InternFragment.idKey: String?
    get() = arguments?.getString("id_key")

/**
 * Returns 0 when the key is missing and null only when there are no arguments.
 */
internal val InternFragment.abTestId: Int?
    get() = arguments?.getInt("ab_test_id", 0)

internal val InternFragment.abTestGroupId: Int?
    get() = arguments?.getInt("ab_test_group_id", 0)

/**
 * Reads the view binding and requireContext, so call it only while the view exists and the
 * fragment is attached.
 */
internal fun InternFragment.createHeaderManager(): InternHeaderManager =
    InternHeaderManager(
        requireContext(),
        layoutInflater,
        binding.recyclerView.topContainer,
        InternHeaderManagerCallback(this),
        { index: Int -> onViewActionListener(4, index) },
    )

internal fun InternFragment.createInterFilterPopupView(): InternFilterPopupView {
    val builder = XPopup.Builder(hostActivity).apply {
        atView(headerFilterBinding.filterContainer)
        OooO()
        isLightStatusBar(true)
        OooO0OO()
        setPopupCallback(InternFilterPopupCallback(this@createInterFilterPopupView))
    }
    val view = InternFilterPopupView(hostActivity, "sx")
    // The view is returned unshown, and the dismiss actions call show on it later.
    builder.asCustom(view)
    return view
}

internal fun InternFragment.createCityFilterPopupView(): AreaFilterPopupView {
    val builder = XPopup.Builder(requireActivity()).apply {
        atView(headerFilterBinding.filterContainer)
        OooO()
        OooO0OO()
        isLightStatusBar(true)
        setPopupCallback(CityFilterPopupCallback(this@createCityFilterPopupView))
    }
    val view = AreaFilterPopupView(requireActivity()).apply {
        // District selections arrive as id 3, which stores them and refreshes the list.
        setViewActionListener {
            onViewActionListener(3, it)
        }
    }
    builder.asCustom(view)
    return view
}
