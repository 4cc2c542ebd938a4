package com.quavoro.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * The app's activity-result contracts.
 */
object SxsResultContract {

    /**
     * Picks one image from the system picker; the result is its Uri, or null when cancelled.
     * [mimeTypes] narrows the accepted types (all images by default).
     */
    class PickImage(private vararg val mimeTypes: String) : ActivityResultContract<Unit?, Uri?>() {

        override fun createIntent(context: Context, input: Unit?): Intent =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                if (mimeTypes.isNotEmpty()) {
                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf(*mimeTypes))
                }
            }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}
