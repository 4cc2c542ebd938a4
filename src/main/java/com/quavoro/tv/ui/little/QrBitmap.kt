/*
 * Turns any string into a barcode bitmap through the HMS Scan Kit builder, with QR as the default
 * format.
 */
package com.quavoro.tv.ui.little

import android.graphics.Bitmap
import android.graphics.Color
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase

/**
 * 根据字符串内容生成二维码图片，生成失败时返回 null。
 */
fun String.buildQrBitmap(
    widthPx: Int,
    heightPx: Int,
    scanFormat: Int = HmsScanBase.QRCODE_SCAN_TYPE
): Bitmap? {
    // Black modules on a white background, with the margin set to zero.
    val options = HmsBuildBitmapOption.Creator()
        .setBitmapBackgroundColor(Color.WHITE)
        .setBitmapColor(Color.BLACK)
        .setBitmapMargin(0)
        .create()
    // Any exception thrown by the builder is caught here instead of propagating to the caller.
    return runCatching {
        ScanUtil.buildBitmap(this, scanFormat, widthPx, heightPx, options)
    }.getOrNull()
}
