/*
 * Runs one of three home-screen actions on a TvHomeFragment, chosen by the opcode fixed at
 * construction. Opcode 0 pushes a new tab type list into both the tab and pager adapters. Opcode 1
 * opens a right-side menu popup anchored to the close button. Any other opcode starts the search
 * screen and records an analytics event. Every branch returns Unit.
 */
package com.quavoro.tv.ui.home.tv

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.model.TvTypeModel
import com.quavoro.tv.ui.home.RightMenuDialogPopup
import com.quavoro.tv.ui.search.TVSearchActivity

class TvHomeActionHandler(val fragment: TvHomeFragment, val opcode: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        return when (opcode) {
            0 -> {
                // A null list is ignored and nothing changes.
                val list = p as List<TvTypeModel>?
                if (list != null) {
                    val sameTabs = fragment.tabAdapter.types == list
                    // Both adapters are replaced and refreshed together when either one holds a
                    // list unequal to the new one, which keeps tabs and pages in step. When both
                    // lists are equal, the refresh is skipped.
                    if (!sameTabs || fragment.pagerAdapter.types != list) {
                        fragment.tabAdapter.types = list
                        fragment.tabAdapter.notifyDataSetChanged()
                        fragment.pagerAdapter.types = list
                        fragment.pagerAdapter.notifyDataSetChanged()
                    }
                }
                Unit
            }

            1 -> {
                val context = fragment.requireContext()
                // The activity link of the tv config (null when none) is the popup's third entry.
                val typeName = fragment.viewModel.tvConfig.value
                val popup: BasePopupView = RightMenuDialogPopup(context, typeName)
                val builder = XPopup.Builder(fragment.requireContext())
                builder.OooO0Oo()
                builder.OooOO0O()
                builder.OooO0oo()
                builder.atView(fragment.binding.closeButton)
                builder.OooO()
                // Offsets are given in dp and converted, shifting the popup 6dp horizontally and
                // -14dp vertically from its anchor.
                builder.offsetX(fragment.dpToPx(6))
                builder.offsetY(fragment.dpToPx(-14))
                builder.asCustom(popup)
                popup.show()
                Unit
            }

            else -> {
                val context = fragment.context
                fragment.startActivity(Intent(context, TVSearchActivity::class.java))
                fragment.daPage.addEvent("tv_search", "tv_1000011")
                Unit
            }
        }
    }
}
