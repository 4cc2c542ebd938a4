/*
 * Shared helpers for job screens: fixed label lists, a styled salary string, a Wi-Fi check, play
 * reporting that does not wait for a result, and an off-screen share card rendered to a Bitmap.
 * createShareImage fills an inflated card, lays it out at a fixed width, waits on Coil for the
 * background image, and then draws the card.
 */
package com.quavoro.job.util

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.transformations
import coil3.request.allowHardware
import coil3.size.Scale
import coil3.transform.RoundedCornersTransformation
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.baselibrary.utils.buildTagText
import com.quavoro.job.api.jobApi
import com.quavoro.job.databinding.JobLayoutCreatePositionImageBinding
import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.core.spToPxFloat
import com.quavoro.ktutils.view.toBitmap
import com.quavoro.shape.widget.ShapeTextView
import kotlinx.coroutines.launch

/**工具类*/
object Utils {
    /**
     * These are mutable ArrayLists that all callers share, so a change made by one caller is seen
     * by every other.
     */
    val weekDays = arrayListOf("1天/周", "2天/周", "3天/周", "4天/周", "5天/周", "6天/周")

    val internshipDurations = arrayListOf("3个月以内", "3-6个月", "6个月以上")

    val recruitPeriods = arrayListOf("1周内", "2周内", "1个月内", "3个月内")

    /**
     * Only the salary branch runs: a non-blank salaryDesc is used as it is at 16sp; otherwise
     * maxSalary 0 gives 薪资面议; min 150 and max 150 give "150/天"; min 100 and max 200 give
     * "100-200/天", with the number at 17sp and "/天" at 16sp.
     */
    fun buildStatusText(minSalary: Int, maxSalary: Int, salaryDesc: String?): SpannedString {
        // 状态始终为空，停招与失效分支不会进入
        val status: String? = null
        // The builder is copied into an immutable SpannedString at the end, so callers cannot
        // change the spans.
        return SpannableStringBuilder().apply {
            if (status == "overdue" || status == "offline") {
                var span = TextSizeSpan(application.spToPxFloat(16))
                var start = length
                append("停止招聘")
                // start is taken before the append, so each span covers exactly the text just
                // added, and the exclusive end keeps later appends out of it.
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else if (status == "destroy") {
                var span = TextSizeSpan(application.spToPxFloat(16))
                var start = length
                append("已失效")
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                if (salaryDesc.isNullOrBlank()) {
                    // maxSalary 0 means the salary is negotiable, whatever minSalary holds.
                    if (maxSalary == 0) {
                        var span = TextSizeSpan(application.spToPxFloat(16))
                        var start = length
                        append("薪资面议")
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        if (minSalary == maxSalary) {
                            var span = TextSizeSpan(application.spToPxFloat(17))
                            var start = length
                            append("$maxSalary")
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            span = TextSizeSpan(application.spToPxFloat(16))
                            start = length
                            append("/天")
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            var span = TextSizeSpan(application.spToPxFloat(17))
                            var start = length
                            append("$minSalary-$maxSalary")
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            span = TextSizeSpan(application.spToPxFloat(16))
                            start = length
                            append("/天")
                            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                } else {
                    var span = TextSizeSpan(application.spToPxFloat(16))
                    var start = length
                    append(salaryDesc)
                    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }.let(::SpannedString)
    }

    /**当前网络是否为 WiFi*/
    fun isNetworkAvailable(context: Context): Boolean {
        // Returns true only when the active network has Wi-Fi transport; no manager, no active
        // network or no capabilities give false, and so does a cellular-only connection.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**上报播放记录*/
    fun markPlayed(playId: String?, playTag: String) {
        // A null or blank id sends no request.
        if (playId.isNullOrBlank()) return
        // Runs in a process-wide scope, so the report is not cut off when the calling screen
        // closes; its result is ignored and any exception is caught and dropped.
        processLifecycleScope.launch {
            try {
                jobApi.getActivityRecord(playId, playTag)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 创建岗位分享图片
     */
    suspend fun createShareImage(application: Application, data: PositionResponse, logoBitmap: Bitmap?): Bitmap {
        // Inflated from the Application context with no parent, and never attached to a window;
        // the view exists only to be measured, laid out and drawn.
        val imageBinding = JobLayoutCreatePositionImageBinding.inflate(LayoutInflater.from(application))

        imageBinding.companyText.text = data.job

        val position = buildTagText(
            content1 = data.day,
            content2 = data.month,
            content3 = data.city,
            content4 = data.degree,
            content5 = data.chance,
        )
        imageBinding.locationText.apply {
            text = position
            // TextUtils.isEmpty treats null as empty, so an empty tag text hides the row.
            isVisible = !TextUtils.isEmpty(position)
        }

        val tagLayout = imageBinding.tagLayout
        // Adds one bold, rounded, gray-filled tag per attraction with its text trimmed; the
        // Flexbox layout params let the tags wrap across lines.
        data.attraction?.let { attractions ->
            for (item in attractions) {
                ShapeTextView(application).apply {
                    helper.setNormalFillColor(0xFFF5F5F5.toInt())
                    helper.cornerRadius = 5.dpToPxFloat(application)
                    setTextColor(0xFF606371.toInt())
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    text = item.trim()

                    setPadding(
                        6.dpToPx(application),
                        5.dpToPx(application),
                        6.dpToPx(application),
                        5.dpToPx(application)
                    )
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }.let(tagLayout::addView)
            }
        }
        // Hidden when attraction is null or empty, so no blank space is left where the tags would
        // be.
        tagLayout.isVisible = !data.attraction.isNullOrEmpty()

        imageBinding.descriptionText.text = data.salaryDesc

        imageBinding.titleText.text = data.companyName

        val companyInfoText: SpannableStringBuilder = buildSpannedInfo(data.industry, data.companyScale)
        imageBinding.salaryText.text = companyInfoText

        // With no logo bitmap, the image the layout declares stays in place.
        logoBitmap?.let(imageBinding.logoImage::setImageBitmap)

        // The width is fixed at 375dp and the height is unspecified, so the card grows to fit its
        // content; an unattached view has no size until this measure and layout pass runs.
        imageBinding.root.apply {
            measure(
                View.MeasureSpec.makeMeasureSpec(375.dpToPx(application), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }

        val logoUrl = data.logo
        val imageLoader = SingletonImageLoader.get(application)
        val request = ImageRequest.Builder(application).apply {
            // The company logo URL is also the source of the card's background image.
            this.data(buildOssUrl(0, 0, logoUrl))
            // Hardware bitmaps cannot be drawn into a software-backed Bitmap canvas, so the loaded
            // image must be a software bitmap.
            allowHardware(false)

            scale(Scale.FILL)
            transformations(RoundedCornersTransformation(6.dpToPxFloat(application)))
        }.build()
        // execute suspends until the request ends; if it gives no image, null is set and backImage
        // shows nothing.
        imageBinding.backImage.setImageDrawable(imageLoader.execute(request).image?.asDrawable(application.resources))

        // Draws the laid-out card, including the background that was just set, into the returned
        // Bitmap.
        return imageBinding.root.toBitmap()
    }
}
