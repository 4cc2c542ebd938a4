/*
 * Click handler for the two halves of the overseas header: type 0 uses the left entry of
 * articleResponse, and any other value uses the right. Each click first logs an analytics event
 * with a side-specific id. It then asks the AppService found through ServiceManager to jump, using
 * that entry's link type and URL. If the lookup returns null, the event is still logged but no
 * jump happens.
 */
package job.oversea.header

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.JobArticleResponse
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class OverseaHeaderClick(
    val headerManager: OverseaHeaderManager,
    val articleResponse: JobArticleResponse,
    val type: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                DAHelper.addEvent("sxssy_lxs", "Homepage", "sy_1000014")
                ServiceManager.get(AppService::class)?.adJump(
                    headerManager.context,
                    articleResponse.left.linkType,
                    articleResponse.left.linkUrl
                )
            }
            else -> {
                DAHelper.addEvent("sxssy_lxs", "Homepage", "sy_1000015")
                ServiceManager.get(AppService::class)?.adJump(
                    headerManager.context,
                    articleResponse.right.linkType,
                    articleResponse.right.linkUrl
                )
            }
        }
    }
}
