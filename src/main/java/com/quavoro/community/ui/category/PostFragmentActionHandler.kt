/*
 * Runs one action on a single post, chosen by branch. Branch 0 asks the view model to delete the
 * post, and branch 1 starts sharing it as an image. Branch 2 receives the resulting bitmap and
 * shows a dialog with the post's link and text. Any other branch treats the argument as a report
 * reason and sends a report.
 */
package com.quavoro.community.ui.category

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.ui.dialog.CreateImageDialog
import com.quavoro.community.util.sharePostAsImage

class PostFragmentActionHandler(
    private val model: PostModel,
    private val fragment: CommunityCategoryFragment,
    private val branch: Int
) : (Any?) -> Unit {

    /**
     * Same as the primary constructor, with the first two arguments in swapped order.
     */
    constructor(
        fragment: CommunityCategoryFragment,
        model: PostModel,
        branch: Int
    ) : this(model, fragment, branch)

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                fragment.viewModel.deletePost(model)
            }

            1 -> {
                // A new branch-2 handler serves as the callback, so the bitmap produced by sharing
                // returns through invoke.
                sharePostAsImage(
                    fragment.requireActivity() as AppCompatActivity, model, PostFragmentActionHandler(model, fragment, 2)
                )
            }

            2 -> {
                val bitmap = p1 as Bitmap
                val url = "https://resume.example/forum/${model.puuid}"
                CreateImageDialog(
                    fragment.requireActivity() as AppCompatActivity, url,
                    "${model.cont}:来自示例社区", bitmap, "qzsq", model.puuid
                ).show()
            }

            else -> {
                val reason = p1 as String
                val request = ReportRequest(model.puuid, reason, "post")
                fragment.viewModel.report(request)
            }
        }
    }
}
