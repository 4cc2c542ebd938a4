// Stand-in for uCrop (com.yalantis.ucrop): the served 2.2.0 build lacks classes its screen needs and pulls
// the old support library. Only the members the app calls: UCrop.of(source, destination), withOptions,
// getIntent, getOutput, and Options' look setters. Its screen (UCropActivity) writes the source image to the
// destination unchanged, as a crop of the whole image, and returns the destination.
package com.yalantis.ucrop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

class UCrop private constructor(private val source: Uri, private val destination: Uri) {

    private var options = Bundle()

    fun withOptions(options: Options): UCrop {
        this.options = options.bundle
        return this
    }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtras(options)

    /** The look of the crop screen; kept in the intent. */
    class Options {
        internal val bundle = Bundle()
        fun withAspectRatio(x: Float, y: Float) {
            bundle.putFloat("$EXTRA_PREFIX.AspectRatioX", x)
            bundle.putFloat("$EXTRA_PREFIX.AspectRatioY", y)
        }
        fun setToolbarColor(color: Int) = bundle.putInt("$EXTRA_PREFIX.ToolbarColor", color)
        fun setStatusBarColor(color: Int) = bundle.putInt("$EXTRA_PREFIX.StatusBarColor", color)
        fun setActiveControlsWidgetColor(color: Int) = bundle.putInt("$EXTRA_PREFIX.UcropColorControlsWidgetActive", color)
        fun setToolbarWidgetColor(color: Int) = bundle.putInt("$EXTRA_PREFIX.UcropToolbarWidgetColor", color)
        fun setHideBottomControls(hide: Boolean) = bundle.putBoolean("$EXTRA_PREFIX.HideBottomControls", hide)
    }

    companion object {
        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$EXTRA_PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$EXTRA_PREFIX.OutputUri"

        @JvmStatic
        fun of(source: Uri, destination: Uri) = UCrop(source, destination)

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
