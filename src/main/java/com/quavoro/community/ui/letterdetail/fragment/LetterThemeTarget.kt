/*
 * Coil target that turns a loaded theme image into a Drawable using the application's resources
 * and posts it to statusData.
 */
package com.quavoro.community.ui.letterdetail.fragment

import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import com.quavoro.ktutils.KtUtilCode

class LetterThemeTarget(private val viewModel: LetterDetailFragmentVM) : Target {
    override fun onStart(placeholder: Image?) {}

    /**
     * Does nothing on error, so a failed theme load leaves statusData unchanged.
     */
    override fun onError(error: Image?) {}

    override fun onSuccess(result: Image) {
        val process = result.asDrawable(KtUtilCode.application.resources)
        process.let { viewModel.statusData.setValue(it) }
    }
}
