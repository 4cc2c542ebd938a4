package com.quavoro.activity.home.chains

import android.content.Context
import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.viewdialog.ViewDialog
import com.xiaojinzi.component.impl.Router

/**
 * kind decides how target is cast: 0 Context, 1 (View?) -> Unit, 2 ViewDialog, any other
 * RecommendHeaderManager (the jobs tab header's live row "more" item). A mismatched target throws
 * ClassCastException.
 */
class HomeClickListener(
    private val target:Any,
    private val kind:Int,
) : View.OnClickListener{
    override fun onClick(v: View) {
        when(kind){
            0 ->{
                val context= target as Context
                Router.with(context).host("resume").path("online/user_info").forward()
                DAHelper.addEvent("sxssy","Homepage","sxs_1000294")
            }
            1 ->{
                val method= target as (View?) -> Unit
                method(v)
            }
            2 -> {
                val viewDialog= target as ViewDialog
                // Dismisses only when both flags allow it.
                if (viewDialog.cancelable&&viewDialog.canceledOnTouchOutside){
                    viewDialog.dismiss()
                }
            }

            else -> {
                val manager= target as RecommendHeaderManager
                manager.liveListener?.openLiveAd()
            }
        }

    }

}
