/*
 * Builds the share sheet for one position by filling the base sheet's per-channel share objects
 * from a PositionResponse. The title is fixed at construction. The webpage, text-image and
 * description getters rebuild their objects from the stored url and logo on every read. The
 * mini-program object is also rebuilt on every read: a card layout is inflated and filled with the
 * position's fields, the logo is loaded, and the card is measured, laid out and drawn into a
 * bitmap. An extra option is shown that closes the sheet and hands off to
 * PositionInfoClickHandler.
 */
package com.quavoro.job.ui.position.dialog

import android.os.Build
import android.view.View
import androidx.core.view.drawToBitmap
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.RoundedCornersTransformation
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.loadBitmap
import com.quavoro.baselibrary.view.share.BaseShareSheetDialog
import com.quavoro.job.R
import com.quavoro.job.databinding.JobLayoutPositionShareMiniProgramBinding
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job.ui.position.PositionInfoClickHandler
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.ktutils.view.onClick
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.MiniProgramType
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future

/**
 * positionResponse.url goes to the base dialog as its URL and is also kept as shareUrl; title and
 * contentId are passed through unchanged.
 */
class PositionShareDialog(
    activity: PositionInfoActivity,
    title: String,
    contentId: String,
    subtitle: String,
    private val positionResponse: PositionResponse
) : BaseShareSheetDialog(activity, title, contentId, positionResponse.url) {
    private val shareUrl: String = positionResponse.url
    private val thumbnailUrl: String = positionResponse.logo

    init {
        // The poster: the page's view model makes it and the page shows it (PositionInfoCallback 10).
        binding1.shareOption2.visibility = View.VISIBLE
        // dismiss runs first, so the sheet is already closing when the handler gets the clicked
        // view.
        binding1.shareOption2.onClick {
            dismiss()
            PositionInfoClickHandler(positionResponse, activity, 0).invoke(it)
        }
    }

    /**
     * Evaluated once at construction. A xiaozhaoType of 1 or 2 picks the first template; any other
     * value, for example 0 or 3, picks the second. Both templates start with companyName.
     */
    override val shareTitle: String =
        if (positionResponse.xiaozhaoType in listOf(1, 2)) {
            "${positionResponse.companyName}校园招聘，邀请你投递"
        } else {
            "${positionResponse.companyName}正在招聘实习生，邀请你投递"
        }

    /**
     * As a getter, this builds a new Webpage on every read from shareTitle, thumbnailUrl and
     * shareUrl, with null passed in the second position.
     */
    override val weChatWebpage: WeChatShareObject.Webpage
        get() = WeChatShareObject.Webpage(
            shareTitle,
            null,
            thumbnailUrl,
            shareUrl
        )

    override val qqTextImage: QQShareObject.TextImage
        get() = QQShareObject.TextImage(shareTitle, shareUrl, null, thumbnailUrl)

    /**
     * Both middle arguments get the same text: the title, a space, the URL and a fixed hashtag.
     */
    override val weiboWebpage: WeiboShareObject.Webpage
        get() = WeiboShareObject.Webpage(
            shareTitle,
            "$shareTitle $shareUrl #示例应用#",
            "$shareTitle $shareUrl #示例应用#",
            shareUrl
        )

    /**
     * The description is the URL itself, not a separate text.
     */
    override val shareDescription: String
        get() = shareUrl

    /**
     * Each read repeats the whole of buildMiniProgram, so every access costs a fresh inflate,
     * image load, layout pass and bitmap.
     */
    override val weChatShareObject: WeChatShareObject
        get() = buildMiniProgram()

    private fun buildMiniProgram(): WeChatShareObject {
        val path = positionResponse.minaUrl
        val binding = JobLayoutPositionShareMiniProgramBinding.inflate(
            layoutInflater
        )
        // future returns a java.util.concurrent.CompletableFuture, which exists only from API 24
        // (N), so older devices take the loadBitmap branch instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 在IO线程同步加载公司logo
            binding.companyLogo.setImageDrawable(processLifecycleScope.future(Dispatchers.IO) {
                val imageUrl = positionResponse.logo
                val context = this@PositionShareDialog.context

                val loader = SingletonImageLoader.get(context)
                // The URL and the request size both come from the logo view's layoutParams, read
                // before any measure pass, so they are the sizes declared in the layout.
                // allowHardware(false) keeps the bitmap software-backed, because drawToBitmap
                // draws into a software canvas.
                val request = ImageRequest.Builder(context)
                    .data(
                        buildOssUrl(
                            binding.companyLogo.layoutParams.width,
                            binding.companyLogo.layoutParams.height,
                            imageUrl
                        )
                    )
                    .size(
                        binding.companyLogo.layoutParams.width,
                        binding.companyLogo.layoutParams.height
                    )
                    .allowHardware(false)
                    .scale(Scale.FILL)
                    .transformations(RoundedCornersTransformation(binding.dpToPxFloat(12)))
                    .build()
                val result = loader.execute(request)

                result.image?.asDrawable(context.resources)
            }.get())
        } else {
            // This load runs synchronously on the current thread. A null result leaves the
            // layout's default image in place.
            positionResponse.logo.loadBitmap()?.let {
                binding.companyLogo.setImageBitmap(it)
            }
        }
        binding.positionName.text = positionResponse.job
        binding.city.text = positionResponse.city
        binding.salary.text = positionResponse.salaryDesc
        // Uses the same 1-or-2 test as shareTitle. Those positions show the degree and the first
        // hopeYou label, and that label is null when hopeYou is null or empty. All others show
        // days per week and months.
        if (positionResponse.xiaozhaoType in listOf(1, 2)) {
            binding.positionDegreeLabel1.setImageResource(R.drawable.job_ic_degree_label_blue)
            binding.positionDegreeLabel1Text.text = positionResponse.degree
            binding.positionDegreeLabel2.setImageResource(R.drawable.job_ic_degree_label_yellow)
            binding.positionDegreeLabel2Text.text = positionResponse.hopeYou?.firstOrNull()?.label
        } else {
            binding.positionDegreeLabel1.setImageResource(R.drawable.job_ic_day_label_yellow)
            binding.positionDegreeLabel1Text.text = "${positionResponse.day}天/周"
            binding.positionDegreeLabel2.setImageResource(R.drawable.job_ic_month_label_blue)
            binding.positionDegreeLabel2Text.text = "${positionResponse.month}个月"
        }
        binding.companyName.text = positionResponse.companyName
        binding.companyCityIndustry.text = positionResponse.companyCity
        binding.companyIndustry.text = positionResponse.industry

        // 按固定尺寸测量并布局，再绘制成小程序卡片位图
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(binding.dpToPx(375), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(binding.dpToPx(300), View.MeasureSpec.EXACTLY)
        )
        // drawToBitmap needs a laid-out view, so the root is placed at the origin with its
        // measured 375 x 300 dp size.
        binding.root.layout(
            0, 0,
            binding.root.measuredWidth,
            binding.root.measuredHeight,
        )
        val bitmap = binding.root.drawToBitmap()
        // Every debug mode except ONLINE shares as PREVIEW, and ONLINE shares as RELEASE. path is
        // the position's minaUrl.
        return WeChatShareObject.MiniProgram(
            shareTitle,
            bitmap,
            path,
            shareUrl,
            if (AppConfig.getDebugMode() != AppConfig.DebugMode.ONLINE) MiniProgramType.PREVIEW else MiniProgramType.RELEASE
        )
    }
}
