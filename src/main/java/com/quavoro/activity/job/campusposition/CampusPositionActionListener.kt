/*
 * Serves a campus position screen as its pull-to-refresh listener and as the click handler for ad
 * items. actionType decides how a clicked AdBean is opened. A refresh asks the activity's view
 * model to reload. A click either hands off to AdLinkHelper or opens the item here and then
 * records an ad event.
 */
package com.quavoro.activity.job.campusposition

import android.content.Intent
import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.activity.R
import com.quavoro.base.adapter.BinderClickListener
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.baselibrary.webview.WebActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.util.AdLinkHelper
import com.quavoro.util.Utils

class CampusPositionActionListener(private val activity: CampusPositionActivity, private val actionType: Int) :
    SwipeRefreshLayout.OnRefreshListener, BinderClickListener.Operation<Any> {
    override fun onRefresh() {
        activity.viewModel.getCampusPosition()
    }

    override fun accept(item: Any) {
        // Any item that is not an AdResponse.AdBean throws ClassCastException here.
        item as AdResponse.AdBean
        when(actionType){
            1 -> AdLinkHelper.openAdvertisement(
                activity,
                AdvertisementEntity.fromAdBean(item),
                "mrxz",
                activity.resources.getString(R.string.xztb_1000001)
            )

            else -> {
                // Only the types "com" and "out" navigate; any other type opens nothing but is
                // still logged below.
                if (item.type == "com") {
                    Utils.jumpToCompany(activity, item.link, null)
                } else if (item.type == "out") {
                    var outUrl: String =
                        NetUrlConfig.webUrl + "operations/click/" + item.campaign_uuid
                    // Gives webUrl + "operations/click/<campaign_uuid>?link=<link>", with link
                    // percent-encoded.
                    outUrl += "?link=" + Uri.encode(item.link)
                    val intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("url", outUrl)
                    intent.putExtra("content", null as String?)
                    intent.putExtra("title", null as String?)
                    intent.putExtra("shareLogo", null as String?)
                    activity.startActivity(intent)
                }
                // Runs for every item in this branch, whether or not a page was opened, with the
                // same source key and label as the actionType 1 path.
                DAHelper.addAdEvent(
                    AdvertisementEntity.fromAdBean(item),
                    "mrxz",
                    activity.resources.getString(R.string.xztb_1000001)
                )
            }
        }

    }
}
