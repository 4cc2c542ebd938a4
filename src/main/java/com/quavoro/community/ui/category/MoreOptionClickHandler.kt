/*
 * Handles a tap on one option of a post's more-options popup. It forwards the popup's post and its
 * own branch number to onOptionClick, if one is set. For branches 0 and 1 only, it logs an
 * analytics event with the post's puuid. In every branch it then dismisses the popup.
 */
package com.quavoro.community.ui.category

import android.view.View
import com.quavoro.dalibrary.DAHelper

class MoreOptionClickHandler(
    private val popupView: MoreOptionPopupView,
    val branch: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (branch) {
            //收藏或取消收藏
            0 -> {
                popupView.onOptionClick?.onClick(popupView.postModel, branch)
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000090", popupView.postModel.puuid)
                popupView.dismiss()
            }

            //举报
            1 -> {
                popupView.onOptionClick?.onClick(popupView.postModel, branch)
                DAHelper.addEvent("qzsq", "bbs", "sxs_1000091", popupView.postModel.puuid)
                popupView.dismiss()
            }

            //删除
            else -> {
                popupView.onOptionClick?.onClick(popupView.postModel, branch)
                popupView.dismiss()
            }
        }
    }
}
