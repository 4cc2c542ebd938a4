/*
 * Callback that reports which CityItem the user picked.
 */
package com.quavoro.job.ui.campus.popup

import com.quavoro.job.model.CityItem

interface CityItemListener {
    fun onCitySelected(item: CityItem)
}
