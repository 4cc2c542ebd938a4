package com.quavoro.tv.ui.selvatro.widget

import com.quavoro.tv.databinding.TvViewPlanetCompanyBinding
import com.quavoro.tv.model.HallMeetingDetail

val planetDiffBinding = fun(company:HallMeetingDetail.Company,binding: TvViewPlanetCompanyBinding){
    binding.secondRing.setLive(company.liveInfo?.isNotStarted==true)
}
