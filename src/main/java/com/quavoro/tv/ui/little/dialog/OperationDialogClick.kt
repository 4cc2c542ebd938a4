/*
 * Handles the two buttons of an OperationDialog's sheet. Type 0 opens a report dialog, and any
 * other type opens a share card filled from the activity's live detail. Both branches dismiss the
 * sheet first and then work only through the sheet's activity, so the dialogs they open depend on
 * that activity and not on the dismissed sheet. The share branch loads the avatar, writes the
 * title, start time and presenter lines, draws a QR code from the detail's link, and records an
 * analytics event.
 */
package com.quavoro.tv.ui.little.dialog

import android.graphics.Color
import android.view.View
import androidx.core.text.buildSpannedString
import coil3.request.ImageRequest
import coil3.request.target
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.formatMillis
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.little.LittleLiveReportListener
import app.common.support.AppHelpers
import java.util.Calendar
import java.util.Date

internal class OperationDialogClick(
    private val dialog: OperationDialog,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            /*0*/
            0 -> {
                // The sheet is dismissed first.
                dialog.dismiss()
                // The listener is bound to the same activity, which gives the report dialog a
                // context to show toasts and submit reports through.
                dialog.let {
                    // The report dialog is tied to the sheet's activity, so it outlives the
                    // dismissed operation dialog.
                    val reportLiveDialog = ReportLiveDialog(context = it.activity)
                    reportLiveDialog.reportListener = LittleLiveReportListener(it.activity)
                    reportLiveDialog.show()
                }
            }

            else -> {
                dialog.dismiss()
                dialog.let {
                    // When no live detail has been loaded yet, the sheet is still dismissed, but
                    // no share card opens and no event is recorded.
                    val liveDetailData = it.activity.viewModel.liveDetail.value
                    liveDetailData?.let { detailModel ->
                        val shareLiveDialog = ShareLiveDialog(it.activity)
                        // The dialog is shown before its binding is filled, so every field below
                        // is written into views that are already on screen.
                        shareLiveDialog.show()
                        shareLiveDialog.binding.apply {
                            avatarImage.let { imageView ->
                                val width = imageView.layoutParams?.width ?: 0
                                val height = imageView.layoutParams?.height ?: 0
                                val imageLoader = AppHelpers.getImageLoader(imageView, "getContext(...)")
                                val builder = ImageRequest.Builder(imageView.context)
                                builder.data(
                                    buildOssUrl(
                                        width = width,
                                        height = height,
                                        url = detailModel.smallImgUrl
                                    )
                                )
                                builder.target(imageView)
                                imageLoader.enqueue(builder.build())
                            }
                            titleText.text = detailModel.title
                            val calendar = Calendar.getInstance()
                            // beginTime is in seconds, so it is multiplied by 1000 for Date, which
                            // takes milliseconds; the calendar reads it in the device's default
                            // time zone.
                            calendar.time = Date(detailModel.beginTime * 1000)
                            val year = calendar.get(Calendar.YEAR)
                            // Calendar.MONTH counts from 0, so an index of 0 becomes month 1.
                            val month = calendar.get(Calendar.MONTH) + 1
                            val day =
                                calendar.get(Calendar.DAY_OF_MONTH)
                            // The same milliseconds are formatted as a 24-hour clock, so 9:05 pm
                            // shows as 21:05.
                            val startTime = (detailModel.beginTime * 1000).formatMillis("HH:mm")
                            // The label reads as year, then month, then day with their Chinese
                            // unit characters and no zero padding, followed by a space and the
                            // HH:mm time.
                            val time = "时间：$year" + "年" + "$month" + "月" + "$day" + "日 $startTime"
                            firstText.text = time
                            val userName = detailModel.hrUsername
                            // A blank user name leaves only the company name; otherwise the line
                            // reads "user · company".
                            val companyName = if (userName.isNotBlank()) {
                                buildSpannedString {
                                    append(userName)
                                    append(" · ")
                                    append(detailModel.companyName)
                                }
                            } else detailModel.companyName
                            secondText.text = "宣讲人：$companyName"
                            // The QR bitmap is square, 44 dp on each side converted to pixels,
                            // black on white with no margin.
                            val reportWidth = dpToPx(44)
                            val reportHeight = dpToPx(44)
                            val qrCodeType = HmsScanBase.QRCODE_SCAN_TYPE
                            val bitMapUrl = detailModel.wxQrLink
                            val createOptions = HmsBuildBitmapOption.Creator()
                                .setBitmapBackgroundColor(Color.WHITE)
                                .setBitmapColor(Color.BLACK)
                                .setBitmapMargin(0)
                                .create()
                            // Any exception from building the bitmap, for example from an unusable
                            // link, becomes null, and the QR view then keeps whatever it showed
                            // before.
                            val result = kotlin.runCatching {
                                ScanUtil.buildBitmap(
                                    bitMapUrl,
                                    qrCodeType,
                                    reportWidth,
                                    reportHeight,
                                    createOptions
                                )
                            }.getOrNull()
                            result?.let {
                                qrImage.setImageBitmap(it)
                            }
                        }
                        // The event is sent only after a share card has opened, with the room id
                        // as the content id and the page title as an extra value.
                        DAHelper.addEvent(
                            pageName = it.activity.getStatusCardTag(),
                            eventType = "tv_event",
                            eventId = "tv_1000091",
                            contentId = it.activity.viewModel.roomId.toString(),
                            extValue = it.activity.getPageTitle()
                        )
                    }
                }
            }

        }
    }

}
