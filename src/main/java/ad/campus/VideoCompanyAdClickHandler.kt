/*
 * Works like the plain company ad handler, but for rows held by VideoAdVH. With kind 0 it opens
 * the ad through AppService and logs an ads event with the campaign id. Any other kind puts the
 * tapped item at the head of the activity view model's companies list. Both paths drop the tap
 * when the row is unbound, the item is null or the adapter has no clickListener.
 */
package ad.campus

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.home.campus.morecompany.adapter.MoreCompanyAdapter
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

// kind 为 0：视频广告跳转并上报；其它：把该条目插到公司列表最前面。
class VideoCompanyAdClickHandler(
    private val holder: VideoAdVH,
    private val adapter: MoreCompanyAdapter,
    private val kind: Int
) : Function1<View, Unit> {

    /**
     * The position is read when the tap happens, not when the row was bound, so it follows any
     * moves since binding.
     */
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                if (position == -1) {
                    return
                }
                val data = adapter.peek(position)
                if (data != null) {
                    val activityInitViewListener =
                        adapter.clickListener
                    if (activityInitViewListener != null) {
                        val adBean = data.adInfo
                        if (adBean != null) {
                            ServiceManager.get(AppService::class)?.adJump(
                                activityInitViewListener.activity,
                                adBean,
                                "sxsxz",
                            )
                            // The event is sent even if the service lookup gave null, but only
                            // when the item has adInfo.
                            DAHelper.addEvent(
                                "xzgsy",
                                "ads",
                                "ads_1000020",
                                adBean.campaignUuid
                            )
                        }
                    }
                }
            }

            else -> {
                val position = holder.bindingAdapterPosition
                if (position == -1) {
                    return
                }
                val data = adapter.peek(position)
                if (data != null) {
                    val activityInitViewListener =
                        adapter.clickListener
                    if (activityInitViewListener != null) {
                        val activity = activityInitViewListener.activity
                        val flow = activity.viewModel.companies
                        val value = flow.value
                        // The tapped item goes first and the old items follow in order. With [A,
                        // B], tapping B gives [B, A, B], because nothing is removed.
                        val list = mutableListOf(data)
                        list.addAll(value)
                        flow.value = list
                    }
                }
            }

        }
    }
}
