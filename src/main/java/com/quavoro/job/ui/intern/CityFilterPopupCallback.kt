package com.quavoro.job.ui.intern

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CityFilterPopupCallback internal constructor(private val fragment: InternFragment) :
  SimpleCallback() {
  /**
   * Clears the selected state on both city tabs, hides the filter view, then lets the recommends
   * list scroll again.
   */
  override fun onDismiss(popupView: BasePopupView) {
    fragment.fragmentBinding!!.filterBar.cityTab.isSelected = false
    fragment.filterBinding!!.cityTab.isSelected = false
    fragment.hideFilterView()
    fragment.fragmentBinding!!.recommends.blockUserMove = false
  }

  /**
   * Marks both city tabs selected so the two bars stay in step.
   */
  override fun onShow(popupView: BasePopupView) {
    fragment.fragmentBinding!!.filterBar.cityTab.isSelected = true
    fragment.filterBinding!!.cityTab.isSelected = true
  }
}
