/*
 * Given a rendered bitmap, opens a share dialog for a post. The post's puuid is used both in the
 * share link and as an identifier, and its cont forms the title text.
 */
package com.quavoro.activity.community.category

import android.app.Dialog
import android.graphics.Bitmap

import androidx.appcompat.app.AppCompatActivity

import com.growingio.android.sdk.autoburry.VdsAgent
import com.quavoro.activity.common.ShareDialog
import com.quavoro.model.http.response.PostResponse

class ShareDialogBitmapFunction(
    private val  response: PostResponse,
    private val fragment: CommunityCategoryFragment,

    ) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // requireActivity throws if the fragment is detached, and the cast fails if the host isn't
        // an AppCompatActivity.
        val dialog: Dialog = ShareDialog(fragment.requireActivity() as AppCompatActivity,
            "https://resume.example/forum/" + response.puuid,
            "${response.cont}:来自示例社区",
            bitmap,
            "qzsq",
            response.puuid)
        dialog.show()
        // VdsAgent receives the dialog only after show() has run.
        VdsAgent.showDialog(dialog)
    }
}
