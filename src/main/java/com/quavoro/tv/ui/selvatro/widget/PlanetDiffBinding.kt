/*
 * Fills one company's planet view. setLive gets true only when the company's live info says it has
 * not started, so a missing liveInfo gives false.
 */
package com.quavoro.tv.ui.selvatro.widget

import android.widget.TextView
import coil3.load
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewPlanetCompanyBinding
import com.quavoro.tv.model.HallMeetingDetail

val planetDiffBinding = fun(company:HallMeetingDetail.Company,binding: TvViewPlanetCompanyBinding){
    binding.secondRing.setLive(company.liveInfo?.isNotStarted==true)
    // the company's logo in its ring, its name under it
    binding.secondRing.avatarImage.load(company.logoUrl)
    binding.root.findViewById<TextView>(R.id.tv_planet_company_name).text = company.lawName
}
