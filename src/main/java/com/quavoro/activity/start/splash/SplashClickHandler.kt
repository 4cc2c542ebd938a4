/*
 * Packs several unrelated callbacks into one Function1, where the integer action selects the
 * branch and the two captured objects are cast to the types that branch expects. Most branches
 * return Unit. Action 1 instead treats the argument as a coroutine Continuation, hands it to a DAO
 * default method, and returns that method's result. Actions 4 and the default branch read the
 * argument as the clicked View. The list-row branches resolve the holder's adapter position at
 * call time and do nothing when the item is missing or not ad content.
 */
package com.quavoro.activity.start.splash

import android.view.View
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.db.city.CityADao
import com.quavoro.baselibrary.db.city.CityADao_Impl
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.router.withHost
import com.quavoro.course.model.GuideSetting
import com.quavoro.course.ui.home.EducationFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.export_tv.TvService
import com.quavoro.job.model.AdContent
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.common.vh.AdLinkVH
import com.quavoro.job.ui.common.vh.TvVideoVH
import com.quavoro.job.ui.home.HomeFragment
import com.quavoro.job.ui.home.recommend.JobRecommendViewModel
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.home.recommend.banner.TopBannerAdapter
import com.quavoro.job.ui.home.widget.SearchBar
import com.quavoro.message.model.HotCompany
import com.quavoro.message.ui.home.adapter.EnterpriseSetDataCallback
import com.quavoro.message.ui.home.adapter.HotEnterpriseAdapter
import com.quavoro.resume_export.ResumeService
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.student.user.ui.mine.home.MineFragment
import com.quavoro.student.user.ui.mine.home.MineFragmentCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.Collections
import kotlin.coroutines.Continuation

// Several callbacks share this class; [action] picks the one that runs,
// [firstCapture] and [secondCapture] hold the values it works on.
class SplashClickHandler(
    val action: Int,
    val firstCapture: Any,
    val secondCapture: Any
) : Function1<Any?, Any?> {

    /**
     * Builds the home-ad click for action 3. The ad goes into firstCapture and the fragment into
     * secondCapture, which is the order branch 3 casts them in.
     */
    constructor(fragment: HomeFragment, adBean: AdBean) : this(3, adBean, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (action) {
            0 -> {
                // Delegates to SplashActivity's handler; the activity is the second capture and
                // the ad is the first.
                SplashActivity.handleAdClick(secondCapture as SplashActivity, firstCapture as AdBean)
                Unit
            }

            1 -> {
                // The argument must be the caller's Continuation, since this branch drives a
                // suspending DAO method and passes back whatever it returns.
                val continuation = arg as Continuation<Any?>
                val impl = firstCapture as CityADao_Impl
                // The element type is the DAO's own; List is covariant, so List<Nothing> fits it
                CityADao.DefaultImpls.replaceAll(impl, secondCapture as List<Nothing>, continuation)
            }

            2 -> {
                // The event is logged before routing from the fragment to the guide setting's URL.
                DAHelper.addEvent("newkcpd", "Edu", "edu_0000002")
                Router.with(firstCapture as EducationFragment)
                    .url((secondCapture as GuideSetting).url)
                    .forward()
                Unit
            }

            3 -> {
                // Routes from the fragment's host context to the ad URL, and only then logs the
                // calendar event.
                Router.with((secondCapture as HomeFragment).getHostContext())
                    .url((firstCapture as AdBean).url)
                    .forward()
                DAHelper.addEvent("sxssy", "calendar", "calendar_1008")
                Unit
            }

            4 -> {
                // Hands the wrapped listener, the search bar and the clicked view to SearchBar's
                // static handler.
                SearchBar.handleClick(firstCapture as Function1<View, Unit>, secondCapture as SearchBar, arg as View)
                Unit
            }

            5 -> {
                // If no ResumeService is registered, the tap does nothing.
                ServiceManager.get(ResumeService::class)?.gotoResolveResumeActivity(
                    (firstCapture as MineFragment).getPageContext(),
                    (secondCapture as ParseTipsModel).fileUrl
                )
                Unit
            }

            6 -> {
                // Passes the tapped menu item's data to the captured mine-page callback.
                val data = secondCapture as AppConfigV2Model.MineConfig.Item.Data
                (firstCapture as MineFragmentCallback).invoke(data)
                Unit
            }

            7 -> {
                // The position is read at tap time, so it reflects any moves since the row was
                // bound.
                val bindingAdapterPosition = (firstCapture as TvVideoVH).bindingAdapterPosition
                val adapter = secondCapture as ContentAdapter
                val holder = adapter.getItemOrNull(bindingAdapterPosition)
                if (holder != null) {
                    val info = (holder as? AdContent)?.getAdData() as AdContent.AdTvInfo?
                    if (info != null) {
                        val listener = adapter.contentListener
                        if (listener != null) {
                            // Navigation and the event both require a content listener; without
                            // one, the tap has no effect.
                            ServiceManager.get(TvService::class)?.navigateTv(
                                listener.fragment.requireContext(),
                                info.getTvId().toLong()
                            )
                            DAHelper.addEvent("sytj", "TV", "sxs_1000557", info.getTvId())
                        }
                    }
                }
                Unit
            }

            8 -> {
                val bindingAdapterPosition = (firstCapture as AdInternVH).bindingAdapterPosition
                val adapter = secondCapture as ContentAdapter
                val holder = adapter.getItemOrNull(bindingAdapterPosition)
                if (holder != null) {
                    val content = holder as? AdContent
                    if (content != null) {
                        val intern = content.getAdData() as AdContent.AdIntern?
                        if (intern != null) {
                            // The listener is told first, then the intern is marked visited, and
                            // the row is rebound so its visited state can redraw.
                            adapter.internClickListener?.onInternClick(intern.getInternInfo(), true)
                            intern.getInternInfo().isVisited = true
                            adapter.notifyItemChanged(bindingAdapterPosition)
                        }
                    }
                }
                Unit
            }

            9 -> {
                val bindingAdapterPosition = (firstCapture as AdLinkVH).bindingAdapterPosition
                val adapter = secondCapture as ContentAdapter
                val holder = adapter.getItemOrNull(bindingAdapterPosition)
                if (holder != null) {
                    val content = holder as? AdContent
                    if (content != null) {
                        val listener = adapter.contentListener
                        if (listener != null) {
                            val link = content.getAdData() as AdContent.AdLink?
                            if (link != null) {
                                val url = link.ad.url
                                val fragment = listener.fragment
                                Router.with(fragment.context).withHost("web").putString("url", url).forward()
                                // The extra field is one of two fixed labels, chosen by whether
                                // the fragment's view model currently has the RECOMMEND tab.
                                DAHelper.addEvent(
                                    "sxssy", "ads", "ads_1000056", link.id.toString(),
                                    extra = if (fragment.getViewModel().currentTabType == JobRecommendViewModel.CurrentTabType.RECOMMEND)
                                        "\u63a8\u8350" else "\u6700\u65b0"
                                )
                            }
                        }
                        // The row is rebound whenever the item is ad content, even when there is
                        // no listener or link.
                        adapter.notifyItemChanged(bindingAdapterPosition)
                    }
                }
                Unit
            }

            10 -> {
                val holder = firstCapture as TopBannerAdapter.BannerViewHolder
                // A holder without a position (-1) is skipped, so the list index below is never
                // negative.
                if (holder.bindingAdapterPosition != -1) {
                    val adapter = secondCapture as TopBannerAdapter
                    val bean = Collections.unmodifiableList(adapter.items)[holder.bindingAdapterPosition] as AdBean?
                    if (bean != null) {
                        val callback = adapter.onBannerClick
                        if (callback != null) {
                            val position = holder.bindingAdapterPosition
                            // The banner callback's owner is cast to RecommendHeaderManager, and
                            // its header listener supplies the fragment used as context.
                            val listener = (callback.owner as RecommendHeaderManager).headerListener
                            if (listener != null) {
                                val service = ServiceManager.get(AppService::class)
                                if (service != null) {
                                    val context = listener.fragment.requireContext()
                                    service.openAd(context, bean, "sxssy", null, null)
                                }
                                // The event and the click mark are recorded even when no
                                // AppService is found, provided the header listener exists.
                                DAHelper.addEvent(
                                    "sxssy", "ads", "ads_1000005", bean.adId,
                                    extra = position.toString()
                                )
                                // Records that the home banner ad slot was clicked in the app
                                // config.
                                AppConfig.markClicked("app_ads_sylb")
                            }
                        }
                    }
                }
                Unit
            }

            else -> {
                // Reached for any action outside 0 to 10; the argument must be the clicked View.
                val view = arg as View
                // The click is marked before the event is logged and before routing.
                AppConfig.markClicked("app_msg_rzmq")
                val vh = firstCapture as HotEnterpriseAdapter.EnterpriseVH
                val company = vh.company
                // The position is reported one-based; for example, absolute position 0 is logged
                // as "1".
                DAHelper.addEvent(
                    "sxsxx", "ads", "ads_1000042", company?.id,
                    extra = (vh.absoluteAdapterPosition + 1).toString()
                )
                // Routes to the captured company's URL, using EnterpriseSetDataCallback as the
                // forward callback.
                Router.with(view.context).url((secondCapture as HotCompany).url)
                    .forward(EnterpriseSetDataCallback())
                Unit
            }
        }
    }
}
