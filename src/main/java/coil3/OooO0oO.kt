/*
 * Runs one of several single-argument callbacks, chosen by `id`, on the `receiver` captured at
 * construction and the call's argument. Some branches only touch the receiver. Others act on the
 * argument: numbering transformation keys, replaying scroll events, muting playback, routing and
 * tracking item clicks, or comparing cookies. Side-effect branches return Unit. Value branches
 * return the receiver, a key string, a Boolean or the result of a delegated call.
 */
package coil3

import android.view.View

import androidx.collection.ArrayMap
import androidx.lifecycle.Observer

import coil3.disk.DiskLruCache
import coil3.transform.Transformation

import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.router.withUrl
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.SXHEntranceCompanyList
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.adapter.livelist.LivesFacadeAdapter
import com.quavoro.job.util.RvPlayHelper
import com.quavoro.message.db.MessageListDao_Impl
import com.quavoro.message.model.MessageTotalModel
import com.quavoro.message.service.MsgServiceImpl
import com.quavoro.message.ui.home.adapter.HotEnterpriseAdapter
import com.quavoro.tv.ui.home.live.calendar.LiveCalendarFragment
import com.xiaojinzi.component.impl.Router

import kotlin.jvm.internal.Ref

import meldalio.http.Cookie

/** Single-argument callbacks bound to [receiver], selected by [id]. */
class OooO0oO(val receiver: Any?, val id: Int) : Function1<Any?, Any?> {

   /**
    * Wraps a no-argument function under id 6, so invoking this callback runs that function and
    * ignores its argument.
    */
   constructor(function: Function0<*>) : this(function, 6)

   /**
    * Ids 0, 1, 6, 9, 10 and 11 never read the argument.
    */
   override fun invoke(p0: Any?): Any? {
      return when (id) {
         0 -> receiver as Image
         // The flag is set on the receiver and nothing else happens.
         1 -> {
            (receiver as DiskLruCache).OooOo0 = true
            Unit
         }
         // The shared counter is post-incremented, so the first key is "0:" plus the
         // transformation's value, the next starts with "1:", and so on.
         2 -> {
            val transformation = p0 as Transformation
            (receiver as Ref.IntRef).element++.toString() + ":" + transformation.OooO00o()
         }
         3 -> {
            val enabled = p0 as Boolean
            val helper = receiver as RvPlayHelper
            // When enabled, the current scroll state is replayed. Otherwise a scroll with zero
            // deltas is reported.
            if (enabled) {
               val view = helper.recyclerView
               helper.scrollListener.onScrollStateChanged(view, view.scrollState)
            } else {
               helper.scrollListener.onScrolled(helper.recyclerView, 0, 0)
            }
            Unit
         }
         4 -> {
            (receiver as MessageListDao_Impl).fetchRelationship(p0 as ArrayMap<*, *>)
            Unit
         }
         5 -> MsgServiceImpl.dispatchTotal(receiver as Observer<*>, p0 as MessageTotalModel)
         6 -> (receiver as Function0<*>).invoke()
         7 -> {
            // Muting happens only when the header listener, the fragment's play helper and its
            // player are all present.
            val muted = p0 as Boolean
            val listener = (receiver as ContentAdapter).headerListener
            if (listener != null) {
               val helper = listener.fragment.rvPlayHelper
               if (helper != null) {
                  helper.player?.setMute(muted)
               }
            }
            Unit
         }
         8 -> {
            val item = p0 as SXHEntranceCompanyList.Item
            val listener = (receiver as RecommendHeaderManager).entranceListener
            // Nothing is recorded or routed when the header manager has no entrance listener.
            if (listener != null) {
               AppConfig.recordEvent("app_ads_sykx")
               val itemId = item.id
               val fragment = listener.fragment
               when (item.type) {
                  "jobfair_v2" -> {
                     val status = item.status
                     // Status "10" opens the hall, "20" opens the calendar detail, and any other
                     // status only shows a toast.
                     if (status == "10") {
                        Router.with(fragment.activity)
                           .host("live").path("double_select_live/hall")
                           .putLong("id", itemId.toLong()).forward()
                     } else if (status == "20") {
                        Router.with(fragment.activity)
                           .host("live").path("double_select_calender/detail")
                           .putLong("id", itemId.toLong()).forward()
                     } else {
                        fragment.showToast("\u53cc\u9009\u4f1a\u5df2\u7ed3\u675f")
                     }
                  }
                  "live" -> Router.with(fragment.context)
                     .host("live").path("details").putLong("id", itemId.toLong()).forward()
                  "mlive" -> Router.with(fragment.context)
                     .host("live").path("lite/details").putLong("id", itemId.toLong()).forward()
                  "jobfair_live" -> Router.with(fragment.context)
                     .host("live").path("double_select_live/live").putLong("id", itemId.toLong()).forward()
                  else -> {}
               }
               // Tracking runs for every item type, including types that matched no route.
               DAHelper.trackEvent("sxssy", "sxh", "sy_1000021", item.trackValue)
            }
            Unit
         }
         9 -> {
            val holder = receiver as LivesFacadeAdapter.LiveViewHolder
            val item = holder.item
            // A click before an item is bound does nothing.
            if (item != null) {
               holder.onItemClick.invoke(item)
            }
            Unit
         }
         10 -> {
            val listener = (receiver as HotEnterpriseAdapter).moreClickListener
            listener?.invoke()
            Unit
         }
         11 -> {
            // The fragment first navigates to the guide URL and then records the event.
            Router.with(receiver as LiveCalendarFragment)
               .withUrl(NetUrlConfig.sxhGuideUrl)
               .forward()
            DAHelper.trackEvent(
               "sxh_guide", "guide_page", "hall_1000008", null, null, null, null, null,
               "\u65e5\u7a0b"
            )
            Unit
         }
         else -> {
            // Any id outside 0 to 11 compares the two cookies' fields and returns a Boolean.
            val cookie = p0 as Cookie
            (receiver as Cookie).OooO00o == cookie.OooO00o
         }
      }
   }
}
