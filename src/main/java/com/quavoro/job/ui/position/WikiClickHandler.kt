/*
 * Navigates from a wiki item: type 0 opens the encyclopedia page, and any other type opens the
 * item's own link. Each branch logs a different event tagged with the item id.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.quavoro.job.model.WikiInfoResponse
import com.xiaojinzi.component.impl.Router

class WikiClickHandler(val activity: PositionInfoActivity,val response: WikiInfoResponse,val type: Int) : (View) -> Unit{
    override fun invoke(view: View) {
        when(type){
            0 -> {
                Router.with(activity).host("job").path("encyclopedia").forward()
                activity.daPage.addEvent("zwbk", "sxs_1000049", response.id.toString())
            }else ->{
                Router.with(activity).url(response.link).forward()
                activity.daPage.addEvent("zwbk", "sxs_1000044", response.id.toString(), extValue = response.title)
            }
        }
    }
}
