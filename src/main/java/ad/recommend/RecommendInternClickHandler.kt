/*
 * Handles taps on an intern item in the recommend content list, chosen by kind. With 0 it reports
 * the click through the adapter's adListener, marks the item as viewed and rebinds its row. Any
 * other value opens the item's live room through TvService, using the current source of the
 * internListener's fragment. Items that are not InternResponse are ignored.
 */
package ad.recommend

import android.view.View
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter
import com.quavoro.job_export.InternResponse
import com.xiaojinzi.component.impl.service.ServiceManager

// kind 为 0：上报点击并标记为已查看后刷新条目；其它：跳转到直播。
class RecommendInternClickHandler(
    private val holder: InternVH,
    private val adapter: ContentAdapter,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                val position = holder.bindingAdapterPosition
                // The position is taken at tap time, so it follows any moves made since the row
                // was bound.
                val internItem = adapter.getInternAt(position)
                if (internItem != null) {
                    val internResponse = internItem as? InternResponse
                    if (internResponse != null) {
                        val adListener = adapter.adListener
                        // The report goes out before isView is set. With no adListener, the item
                        // is still marked as viewed and rebound.
                        adListener?.reportInternItemClick(internResponse, false)
                        internResponse.isView = true
                        // Only this row is rebound, so its view picks up the new isView value.
                        adapter.notifyItemChanged(position)
                    }
                }
            }

            else -> {
                val internItem = adapter.getInternAt(holder.bindingAdapterPosition)
                if (internItem != null) {
                    val internResponse = internItem as? InternResponse
                    if (internResponse != null) {
                        val internListener = adapter.internListener
                        if (internListener != null) {
                            val recommendFragment = internListener.recommendFragment
                            // Nothing opens if TvService cannot be found or no internListener is
                            // set.
                            ServiceManager.get(TvService::class)?.goLittleLive(
                                recommendFragment.currentSource(),
                                internResponse.liveId
                            )
                        }
                    }
                }
            }

        }
    }
}
