/*
 * Callback that receives the city a user picks from a list.
 */
package com.quavoro.job.ui.campus.popup

import com.quavoro.job.model.CityItem

interface OnCityListInteractionListener {
    fun onCitySelected(city: CityItem)
}
