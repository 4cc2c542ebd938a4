/*
 * Opens the company media preview for the header's video or picture and records which kind was
 * opened. The public constructor chosen sets the mode: (headerView, companyName) gives video and
 * (companyName, headerView) gives picture, since both take the same types. Each branch returns
 * early when its data or the host is missing, so nothing is then started or tracked.
 */
package companyprofile

import android.view.View
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.preview.CompanyPicVideoPreviewActivity
import com.quavoro.job.ui.company.v2.widget.HeaderV2View

class HeaderPreviewAction private constructor(
    private val headerView: HeaderV2View,
    private val companyName: String,
    private val clickType: Int
) : (View) -> Unit{

    constructor(headerView: HeaderV2View, companyName: String) : this(headerView, companyName, 0)

    constructor(companyName: String, headerView: HeaderV2View) : this(headerView, companyName, 1)

    override fun invoke(view: View) {
        when (clickType) {
            0 -> {
                // Video mode needs both a video URL and a host; the company name goes into the
                // entry as its third value.
                val playUrl = headerView.videoUrl ?: return
                val vodHost = headerView.vodHost ?: return

                val environment =
                    CompanyInfoResponse.VipInfo.Environment(
                        "video",
                        playUrl,
                        companyName
                    )
                // The preview gets a one-item list and opens at index 0.
                CompanyPicVideoPreviewActivity.start(
                    vodHost.activity,
                    arrayListOf(environment),
                    0
                )

                //埋点
                val currentPageKey = vodHost.activity.daPageKey
                val currentFrom = vodHost.activity.daFromKey
                // The type is "1" for video here and "0" in the picture branch, under the same
                // event id.
                vodHost.activity.daPage.track(
                    "Co_details",
                    "sxs_1000204",
                    currentPageKey,
                    currentFrom,
                    type = "1"
                )
            }
            else -> {
                // In picture mode companyName is the value placed in the picture entry, so a blank
                // one skips the preview.
                if (companyName.isBlank()) return
                val vodHost = headerView.vodHost ?: return

                val environment =
                    CompanyInfoResponse.VipInfo.Environment(
                        "picture",
                        companyName
                    )
                CompanyPicVideoPreviewActivity.start(
                    vodHost.activity,
                    arrayListOf(environment),
                    0
                )

                //埋点
                val currentPageKey = vodHost.activity.daPageKey
                val currentFrom = vodHost.activity.daFromKey
                vodHost.activity.daPage.track(
                    "Co_details",
                    "sxs_1000204",
                    currentPageKey,
                    currentFrom,
                    type = "0"
                )
            }
        }
    }

}
