/*
 * A centred dialog that shows one ad image from an AdBean and logs analytics for the ad's display,
 * click and close. The image is loaded with Glide at a resized URL. Tapping the image dismisses
 * the dialog and passes the ad to AppService to handle the click. Tapping close dismisses it and
 * logs two close events. onStart fixes the window width before the dialog appears.
 */
package com.quavoro.job.ui.home.recommend.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.quavoro.base.extension.configureWindow
import com.quavoro.baselibrary.extension.loadInto
import com.quavoro.baselibrary.extension.resizeImageUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary_export.AdBean
import com.quavoro.bean.AdvertisementEntity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobDialogAnnouncementBinding
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class AnnouncementDialog(context: Context, private val adBean: AdBean) :
    Dialog(context, com.quavoro.baselibrary.R.style.BaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = JobDialogAnnouncementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The display event is logged when the content is created, before the image has finished
        // loading.
        DAHelper.trackEvent("sxssy", "ads", "ads_1000003", adBean.adId)
        // The URL goes through resizeImageUrl with 400, 600 and 90, so the request differs from
        // the raw adBean.imageUrl.
        val imageUrl = resizeImageUrl(adBean.imageUrl, 400, 600, 90)
        val options = Options<Drawable>()
        var builder = Glide.with(binding.ivAd).asDrawable()
        // A fresh Options instance is used, so the crossfade-style transition is added only when
        // its default transitionEnabled is true.
        if (options.transitionEnabled) {
            builder = builder.transition(Options.defaultTransition())
        }
        builder.loadInto(imageUrl, options, binding.ivAd)
        binding.ivAd.onClick {
            // The dialog is dismissed first, and the click is then handled with the dialog's
            // context. If AppService is absent, only the tracking event runs.
            dismiss()
            ServiceManager.get(AppService::class)?.handleAdClick(context, adBean, "sxssy", "click")
            DAHelper.trackEvent("sxssy", "ads", "ads_1000004", adBean.adId)
        }
        binding.ivClose.onClick {
            dismiss()
            // A close is reported twice: once as an ad event built from the AdBean, and once as a
            // plain event with the ad id.
            DAHelper.trackAdEvent(
                AdvertisementEntity.fromAdBean(adBean),
                "sxssy",
                "close"
            )
            DAHelper.trackEvent("sxssy", "ads", "ads_1000009", adBean.adId)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            // 280 dp is converted to pixels and rounded. At density 3.0, 280 × 3 + 0.5 = 840.5,
            // which truncates to 840 px. The height still wraps its content.
            val width =
                (280 * KtUtilCode.getApplication().resources.displayMetrics.density + 0.5f).toInt()
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }
        // The window settings are applied after the size and gravity are set.
        configureWindow(false)
    }
}
