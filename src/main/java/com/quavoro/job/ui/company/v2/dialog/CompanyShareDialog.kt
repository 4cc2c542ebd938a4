/*
 * Builds the share payloads of the base share dialog for a single company: a title, a description,
 * and QQ, WeChat web page and Weibo objects made from the company's name, logo and link. The
 * mini-program entry is made visible. Its WeChat card is rendered off screen: the logo is loaded
 * into an inflated layout, the text fields are filled, and the layout is measured and laid out at
 * 375×300 dp before being captured as a bitmap. The logo and link are read from companyInfo once,
 * when the dialog is constructed.
 */
package com.quavoro.job.ui.company.v2.dialog

import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.drawToBitmap
import androidx.fragment.app.FragmentActivity

import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.OooO00o
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.RoundedCornersTransformation

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.loadBitmapFromUrl
import com.quavoro.baselibrary.view.share.BaseShareDialog
import com.quavoro.job.databinding.JobLayoutCompanyShareMiniProgramBinding
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.ktutils.core.dpToPixels
import com.quavoro.ktutils.core.dpToPixelsFloat
import com.quavoro.sharelibrary.qq.QQShareObject
import com.quavoro.sharelibrary.wechat.WeChatShareObject
import com.quavoro.sharelibrary.weibo.WeiboShareObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.future

class CompanyShareDialog(
    mActivity: FragmentActivity,
    contentId: String,
    url: String?,
    private val companyInfo: CompanyInfoResponse
) : BaseShareDialog(mActivity, "gsxqy", contentId, url) {

    private val logoUrl = companyInfo.logo
    private val shareUrl = companyInfo.url

    init {
        binding.mina.visibility = View.VISIBLE
    }

    override fun getShareTitle(): String {
        return companyInfo.name
    }

    override fun getShareDescription(): String {
        // The description is the company link itself rather than a text summary.
        return shareUrl
    }

    override fun getQQTextImage(): QQShareObject.TextImage {
        return QQShareObject.TextImage(companyInfo.name + "招聘实习生", shareUrl, null, logoUrl)
    }

    override fun getWeChatWebpage(): WeChatShareObject.Webpage {
        return WeChatShareObject.Webpage(
            "强烈推荐，${companyInfo.name}值得加入！",
            null,
            logoUrl,
            shareUrl
        )
    }

    /**
     * An empty logo URL selects the constructor that takes a resource id in place of an image URL.
     * Otherwise the logo URL is passed, and the recommendation text moves to the second argument.
     */
    override fun getWeiboWebpage(): WeiboShareObject.Webpage {
        return if (logoUrl.isEmpty()) {
            WeiboShareObject.Webpage(
                companyInfo.name,
                null,
                "强烈推荐，${companyInfo.name}值得加入！  $shareUrl #实习僧#",
                2131755021,
                shareUrl
            )
        } else {
            WeiboShareObject.Webpage(
                companyInfo.name,
                "强烈推荐，${companyInfo.name}值得加入！  $shareUrl #实习僧#",
                logoUrl,
                shareUrl,
                0
            )
        }
    }

    override fun getWeChatShareObject(): WeChatShareObject {
        val miniProgramBinding =
            JobLayoutCompanyShareMiniProgramBinding.inflate(LayoutInflater.from(context))

        // CompletableFuture needs API 24, so only there is the logo fetched by the image loader on
        // an IO coroutine. get() then blocks the calling thread until the drawable is ready, and
        // the result may be null. Older versions use loadBitmapFromUrl and leave the image empty
        // when it returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            miniProgramBinding.qrImage.setImageDrawable(
                CoroutineScope(Dispatchers.IO).future {
                    val imageContext = context
                    // The request size and the URL built by buildOssUrl both come from the image
                    // view's layout params, in the pixel values the layout declares.
                    val width = miniProgramBinding.qrImage.layoutParams.width
                    val height = miniProgramBinding.qrImage.layoutParams.height
                    val loader = SingletonImageLoader.get(imageContext)
                    val request = ImageRequest.Builder(imageContext)
                        .data(buildOssUrl(width, height, companyInfo.logo))
                        .size(miniProgramBinding.qrImage.layoutParams.width, miniProgramBinding.qrImage.layoutParams.height)
                        .apply { OooO00o() }
                        .scale(Scale.FILL)
                        .transformations(
                            RoundedCornersTransformation(
                                miniProgramBinding.dpToPixelsFloat(12)
                            )
                        )
                        .build()
                    loader.execute(request).image?.asDrawable(imageContext.resources)
                }.get()
            )
        } else {
            loadBitmapFromUrl(companyInfo.logo)
                ?.let { miniProgramBinding.qrImage.setImageBitmap(it) }
        }

        miniProgramBinding.apply {
            name.text = companyInfo.name
            // An empty city is shown as the nationwide label.
            region.text = companyInfo.city.ifEmpty { "全国" }
            industry.text = companyInfo.industry

            // The shown job count is the sum of the two counts; for example, 3 and 5 display 8.
            job.text = "在招职位：${companyInfo.internsNum + companyInfo.xiaozhaoJobNum}"

            tagView.setTagsList(companyInfo.tagList)
            // The card is never attached to a window, so it is measured at exactly 375×300 dp and
            // laid out by hand; drawToBitmap requires a laid-out view.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(dpToPixels(375), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dpToPixels(300), View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)

            return WeChatShareObject.MiniProgram(
                title = "这家公司还挺适合你，快来看看！",
                weChatQR2Code = root.drawToBitmap(),
                userName = companyInfo.minaUrl,
                weBpageUrl = shareUrl
            )
        }
    }
}
