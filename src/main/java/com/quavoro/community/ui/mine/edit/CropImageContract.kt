/*
 * Builds an intent that opens the uCrop screen for a picked image, with a square aspect ratio, and
 * sends the crop to a new JPEG in a cache folder. It then turns the crop screen's result back into
 * the output Uri, or null.
 */
package com.quavoro.community.ui.mine.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.quavoro.community.R
import com.yalantis.ucrop.UCrop
import java.io.File

class CropImageContract : ActivityResultContract<Uri, Uri?>() {
    override fun createIntent(context: Context, input: Uri): Intent {
        // Prefers the external cache and falls back to the internal cache when externalCacheDir is
        // null.
        val storageDir = (context.externalCacheDir ?: context.cacheDir).path + "/tempPic/"
        val directory = File(storageDir)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // 创建临时文件
        val imageFile = File(directory, "crop_${System.currentTimeMillis()}.jpg")
        
        // 配置裁剪参数
        val options = UCrop.Options().apply {
            withAspectRatio(1f, 1f) // 设置宽高比为1:1
            
            // 设置主题色
            val themeColor = context.getColor(R.color.community_color_FFFFFF)
            setToolbarColor(themeColor)
            setStatusBarColor(themeColor)
            setActiveWidgetColor(context.getColor(R.color.common_color_62_22_ff))
            setToolbarWidgetColor(-0xcccccd)
            
            // 显示底部控制栏
            setHideBottomControls(false)
        }

        // The millisecond timestamp in the file name gives each crop its own file under tempPic.
        val destinationUri = Uri.fromFile(imageFile)
        val uCrop = UCrop.of(input, destinationUri)
            .withOptions(options)

        return uCrop.getIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled crop, an error result or a missing intent all give null, so callers must
        // treat null as no new image.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            UCrop.getOutput(intent)
        } else {
            null
        }
    }
}
