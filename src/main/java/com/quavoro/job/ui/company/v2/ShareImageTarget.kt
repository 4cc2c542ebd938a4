/*
 * Coil image target that, when the company logo has loaded, places it into a share layout,
 * captures that layout as a bitmap and opens a dialog with it, the company URL, a recommendation
 * title built from the company name and the activity's analytics keys. Start and error callbacks
 * do nothing, so a failed load shows no dialog.
 */
package com.quavoro.job.ui.company.v2

import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import com.quavoro.job.databinding.JobLayoutCompanyImageBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.dialog.CreateImageDialog
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.captureBitmap

class ShareImageTarget(
    private val binding: JobLayoutCompanyImageBinding,
    private val response: CompanyInfoResponse,
    private val activity: CompanyDetailV2Activity,
) : Target {
    override fun onStart(placeholder: Image?) {}

    override fun onError(error: Image?) {}

    override fun onSuccess(result: Image) {
        // The logo is set before the capture, so the captured bitmap can include it.
        binding.logoImage.setImageDrawable(
            result.asDrawable(binding.root.resources)
        )
        // 生成截图
        try {
            val name = response.name
            val imgUrl: String = response.url
            val title = "强烈推荐，${name}值得加入！"
            val bitmap = binding.root.captureBitmap()
            val createImageDialog = CreateImageDialog(
                activity,
                imgUrl,
                title,
                bitmap,
                "gsxqy",
                activity.daPageKey,
                activity.daFromKey
            )
            createImageDialog.show()
        } catch (throwable: Exception) {
            activity.showToast(throwable.message)
        }
    }
}
