package com.quavoro.job.ui.company.internposition.popupview

/**
 * Builds the adapter of [WorkAddressPopup]: a leading "全国" entry, then for each group
 * its letter header followed by its cities.
 */
class WorkAddressAdapterFactory(
    val popup: WorkAddressPopup
) : Function0<Any?> {
    override fun invoke(): Any? {
        val of = popup.infoList
        val adapter = WorkAddressPopup.RvAdapter().apply {
            // Each group gives one Type header, then its cities. For example, groups A [a1, a2]
            // and B [b1] give Type A, a1, a2, Type B, b1.
            items = of.flatMap { listOf<WorkAddressPopup.Companion.Item>(WorkAddressPopup.Companion.Item.Type(it.firstLeeter)) + it.cityList.map(WorkAddressPopup.Companion.Item::City) }
                .toCollection(ArrayList<WorkAddressPopup.Companion.Item>()).apply {
                    // This is inserted after flattening, so "全国" is always at index 0, above the
                    // first header.
                    add(0, WorkAddressPopup.Companion.Item.City("全国"))
                }
            selectedCity = ""
        }
        return adapter
    }
}
