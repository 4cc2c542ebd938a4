/*
 * One function type serves several callbacks, chosen by which. 0 closes the screen and 1 renders
 * the loaded resume and wires the download button. 2 opens the share dialog for a file Uri, 3
 * shows a text toast, and any other value opens the template web page. The expected param type
 * differs per case, and a mismatched type throws ClassCastException at the cast.
 */
package com.quavoro.resume.ui.preview

import com.quavoro.ktutils.view.onClick
import android.net.Uri
import android.view.View
import com.quavoro.baselibrary.router.webPage
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import android.Manifest
import android.os.Build
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.preview.view.PreviewResumeScrollView
import com.xiaojinzi.component.impl.Router

class PreviewResumeAction(
    val activity: PreviewResumeActivity,
    val which: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (which) {
            0 -> {
                param as View
                activity.finish()
            }
            1 -> {
                // A null response returns at once and leaves the state layout as it was.
                val response = param as ResumeDetailResponse2? ?: return
                activity.viewBinding.stateLayout.showContent()
                // A zero score only shows a hint, and binding continues anyway.
                if ((response.score) == 0) {
                    activity.showToast("你的简历完成度 0%，先去完善简历吧")
                }
                // with() brings bindResume into scope from PreviewResumeScrollView's companion so
                // it can be called on the scroll view.
                with(PreviewResumeScrollView) { activity.viewBinding.scrollView.bindResume(response, activity.language) }
                // The download button is enabled only once resume data has arrived.
                activity.viewBinding.firstText.isEnabled = true
                activity.viewBinding.firstText.onClick {
                    DAHelper.addEvent("zxjlyl", "OL_Resume", "res_1000026")
                    // On API 29 and later the download starts directly with no storage permission
                    // request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The suffix uses the pattern yyyyMMdd_HHmmss, so names from downloads
                        // made in different seconds differ.
                        val suffix = System.currentTimeMillis().formatMillis("yyyyMMdd_HHmmss")
                        // The name has the form <nickname>-简历-中_<suffix>, with 英 for any
                        // language other than "chinese".
                        val fileName = response.info.base[0].nickname + "-简历-${
                            if (activity.language == "chinese") "中" else "英"
                        }_$suffix"
                        activity.downloadResume(fileName, response)
                    } else {
                        // Below API 29 no download happens here, and it waits on the permission
                        // result delivered to the launcher's callback.
                        activity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
            2 -> {
                val uri = param as Uri? ?: return
                activity.showShareDialog(uri)
            }
            3 -> {
                param as String
                activity.showToast(param)
            }
            else -> {
                param as View
                // The web page URL is the gateway base plus the choose-template path, with
                // resumeUuid as the guuid query value.
                Router.with(activity)
                    .webPage(NetUrlConfig.apiGatewayUrl + "choose-template?guuid=" + activity.resumeUuid)
                    .forward()

                // The analytics event is recorded after the navigation request.
                DAHelper.addEvent("zxjlyl", "OL_Resume", "res_1000025")
            }
        }
    }
}
