/*
 * Dispatches post actions by a type code: 0 reports with a reason string, 1 (the secondary
 * constructor's default) starts sharing from a click, and any other value shows the share dialog
 * for a finished bitmap.
 */
package com.quavoro.community.ui.post

import android.graphics.Bitmap
import android.view.View
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.PostDetailModel
import com.quavoro.community.ui.dialog.CreateImageDialog
import com.quavoro.community.util.shareDetailAsImage

class PostActionHandler(
    private val post: PostDetailModel,
    private val activity: PostDetailActivity,
    private val type: Int,
) : (Any?) -> Unit {

    constructor(post: PostDetailModel, activity: PostDetailActivity) : this(post, activity, 1)

    override fun invoke(arg: Any?) {
        when (type) {
            // Report the post with the given reason
            0 -> {
                ReportRequest(post.puuid, arg as String, "post").apply {
                    activity.viewModel.report(this)
                }
            }
            // Share the post as an image
            1 -> {
                arg as View
                // The callback is a new handler of type 2, so the Bitmap passed back by
                // shareDetailAsImage reaches the else branch below.
                shareDetailAsImage(activity, post, PostActionHandler(post, activity, 2))
            }
            // Show the generated share image
            else -> {
                val bitmap = arg as Bitmap
                val url = "https://resume.app.example/forum/" + post.puuid
                // The dialog text is the post content followed by a fixed suffix.
                val text = post.cont + ":\u6765\u81ea\u6c42\u804c\u793e\u533a"
                CreateImageDialog(activity, url, text, bitmap, "dtxq", post.puuid).show()
            }
        }
    }
}
