/*
 * Shows a centered announcement dialog 280dp wide, with an image loaded from the ad bean's img
 * URL. Taps on the image and the close button go through AnnouncementClickListener with kinds 0
 * and 1. onCreate builds the content, logs an ad event with the campaign UUID and queues the image
 * load.
 */
package com.quavoro.activity.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import app.ad.AnnouncementClickListener
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.activity.R
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.roundview.RoundImageView
import com.quavoro.viewdialog.ViewDialog

@SuppressLint("ViewConstructor")
class AnnouncementDialog(context: Context, val adBean: AdBean) :
    ViewDialog(context, R.style.NoBackgroundDialog) {

    override fun onCreate() {
        super.onCreate()
        val view = layoutInflater.inflate(R.layout.dialog_announcement, null, false)
        // Required children of the inflated layout; a missing one is reported by its resource name
        val ivContent = ViewBindings.findChildViewById<RoundImageView>(view, R.id.iv_content)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_content))
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_close))
        // Width is fixed at 280dp and height wraps the content.
        val layoutParams = FrameLayout.LayoutParams(dpToPx(280, this), WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        addContent(view,layoutParams)
        // Touches outside do not dismiss the dialog, and HomeClickListener's kind 2 path also
        // checks this flag, so with false it skips dismiss.
        canceledOnTouchOutside = false

        DAHelper.addEvent("sxssy","ads", "ads_1000003", adBean.campaignUuid)

        // The image is requested at 400 by 600 through buildOssUrl, and Coil loads it into
        // ivContent asynchronously after enqueue returns.
        ivContent.context.imageLoader.enqueue(ImageRequest.Builder(ivContent.context)
            .data(buildOssUrl(width = 400, height = 600, url = adBean.img))
            .target(ivContent).build())
        // Kind 0 goes on the image and kind 1 on the close button, and both are set through
        // setNoDoubleClickListener.
        ViewDialog.setNoDoubleClickListener(ivContent, AnnouncementClickListener(this, 0))
        ViewDialog.setNoDoubleClickListener(ivClose, AnnouncementClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
