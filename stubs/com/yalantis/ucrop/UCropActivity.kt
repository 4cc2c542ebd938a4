// Stand-in for uCrop's crop screen (see UCrop.kt): copies the source image to the destination and returns
// it, as a crop of the whole image.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCropActivity : Activity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        val destination = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        val copied = source != null && destination != null && runCatching {
            contentResolver.openInputStream(source)!!.use { input ->
                contentResolver.openOutputStream(destination)!!.use { input.copyTo(it) }
            }
        }.isSuccess
        if (copied) setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination))
        else setResult(RESULT_CANCELED)
        finish()
    }
}
