/*
 * Applies the selections from one of the positions screen's filter popups to the view model's
 * filter parameters, then reloads the list. The kind set at construction picks the filter group: 0
 * is intern filters, 1 is cities, and any other value is company filters. Each call stores the
 * boolean in the activity's matching checked flag, writes the joined selections, and only then
 * calls refresh, so the reload uses the new values.
 */
package com.quavoro.alumni.ui.positions

class FilterMapHandler(
    private val activity: PositionsListActivity,
    private val kind: Int,
) : Function2<Map<String, Set<String>>, Boolean, Unit> {
    override fun invoke(map: Map<String, Set<String>>, booleanValue: Boolean) {
        when (kind) {
            0 -> {
                activity.internFilterChecked = booleanValue
                activity.viewModel.apply {
                    for (rawMap in map) {
                        val key = rawMap.key
                        // Each selected set becomes a comma-separated string, so {"a","b"} gives
                        // "a,b" and an empty set gives an empty string. Keys not matched below are
                        // ignored, and filters absent from the map keep their old values.
                        val value = rawMap.value.joinToString(",")
                        when (key) {
                            "degree" -> filterParameter.setDegree(value)
                            "intention" -> filterParameter.intention = value
                            "payment_per_day" -> filterParameter.paymentPerDay = value
                            "internship_duration" -> filterParameter.internshipDuration = value
                            "emp_chance" -> filterParameter.empChance = value
                            "days_per_week" -> filterParameter.daysPerWeek = value
                        }
                    }
                }
                activity.refresh()
            }

            1 -> {
                activity.cityFilterChecked = booleanValue
                activity.viewModel.apply {
                    // Keys are dropped and all city values are merged, so {x:[1], y:[2,3]} is sent
                    // as "1,2,3".
                    val list = map.values.flatten()
                    filterParameter.setCity(list.joinToString(","))
                }
                activity.refresh()
            }

            else -> {
                activity.companyFilterChecked = booleanValue
                activity.viewModel.apply {
                    for (rawMap in map) {
                        val key = rawMap.key
                        val value = rawMap.value.joinToString(",")
                        when (key) {
                            "scale" -> filterParameter.setScale(value)
                            "category" -> filterParameter.category = value
                            "nature" -> filterParameter.nature = value
                            "ipo" -> filterParameter.ipo = value
                        }
                    }
                }
                activity.refresh()
            }
        }
    }
}
