/*
 * Acts as a callback that takes a bitmap and opens a share dialog for a post, then reports that
 * dialog to the GrowingIO agent.
 */
package com.quavoro.activity.community.post

import android.app.Dialog
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import com.growingio.android.sdk.autoburry.VdsAgent
import com.quavoro.activity.common.ShareDialog
import com.quavoro.model.http.response.PostDetailResponse

class ShareBitmapCallback(
    private val response: PostDetailResponse,
    private val activity: PostDetailActivity,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        val context: AppCompatActivity = activity.context
        // The post's puuid is used twice, as the link path and as its own argument, and its
        // content forms the share title.
        val dialog: Dialog = ShareDialog(
            context,
            "https://resume.example/forum/${response.puuid}",
            "${response.cont}:来自示例社区",
            bitmap,
            "dtxq",
            response.puuid,
        )
        dialog.show()
        // This runs after show(), so the agent is told about a dialog that is already open.
        VdsAgent.showDialog(dialog)
    }
}
