/*
 * Renders a StudentUserInfoModel onto the mine page. On each emission it sets the internship
 * availability text, the resume label and the avatar image, may send one tracking event, then
 * applies the VIP flag to the header views. It runs on whatever coroutine collects the user info
 * flow and writes straight to the fragment's binding.
 */
package com.quavoro.activity.mine.home

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.quavoro.activity.R
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dp
import com.quavoro.student.user_export.StudentUserInfoModel
import kotlinx.coroutines.flow.FlowCollector

internal class MineFragmentUserInfoCollector(
    private val fragment: MineFragment
) : FlowCollector<StudentUserInfoModel> {
    override suspend fun emit(model: StudentUserInfoModel) {
        with(fragment.binding) {
            // A blank option shows fixed prompt text and disables the view; otherwise the option
            // is shown with a suffix and the view is enabled.
            val fullTime = if (model.fullTimeInternshipOption.isBlank()) {
                "请完善"
            } else {
                "${model.fullTimeInternshipOption}到岗"
            }
            fifthTextView.run {
                text = fullTime
                isEnabled = model.fullTimeInternshipOption.isNotBlank()
            }
            // An empty isEmptyResume value falls back to the create-resume prompt.
            firstLabel.text = model.isEmptyResume.ifBlank { "点击创建简历" }
            ivMineAvatar.run {
                // Missing layout params give 0, and that 0 is passed into the resize call.
                val width = layoutParams?.width ?: 0
                val height = layoutParams?.height ?: 0
                val url = model.avatar.resizeImageUrl(width, height, 90)
                val options = Options<Drawable>().apply {
                    placeholder(R.drawable.ic_default_user_photo)
                    error(R.drawable.ic_default_user_photo)
                    transform(RoundedCorners(this@with.dp(56)))
                }
                // The default transition is added only when the options request cross-fade.
                val builder = Glide.with(this).asDrawable().let {
                    if (options.crossFade) it.transition(Options.defaultTransition()) else it
                }
                builder.loadInto(url, options, this)
                // The event is tracked only while the fragment is resumed and the model carries an
                // exposure tag, so emissions received in the background send nothing.
                if (model.exposureTag.isNotEmpty() && fragment.isResumed) {
                    DAHelper.trackEvent("sxsMY", "", "sxs_1000628")
                }
            }
            // The same VIP flag is applied to all six header views so their styling stays in step.
            val isVIP = model.isVip
            backgroundView.vip = isVIP
            ivMineAvatar.vip = isVIP
            secondImageView.isActivated = isVIP
            firstImageView.isActivated = isVIP
            firstLabel.isActivated = isVIP
            secondLabel.isActivated = isVIP
        }
    }
}
