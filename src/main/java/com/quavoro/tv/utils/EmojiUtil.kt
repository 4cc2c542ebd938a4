/*
 * Loads emoji bitmaps from assets and their text descriptions from resources once, when the object
 * is first used. It also builds a single alternation regex over the descriptions. The bitmap at
 * index i is the picture for the description at index i, so the two lists must stay the same
 * length.
 */
package com.quavoro.tv.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.R

import java.io.IOException
import java.util.regex.Pattern

/**
 * Each description in the pattern has only its first character escaped. For example, descriptions
 * "[a]" and "[b]" give the pattern \[a]|\[b].
 */
object EmojiUtil {
    /**
     * 图片 Bitmap 解码配置
     */
    val decodeOptions = BitmapFactory.Options().apply {
        // RGB_565 stores 2 bytes per pixel with no alpha, and inSampleSize 1 decodes at full size.
        inPreferredConfig = Bitmap.Config.RGB_565
        inSampleSize = 1
    }

    /**
     * 表情图片 Bitmap 列表
     */
    val emojiBitmaps: ArrayList<Bitmap> = KtUtilCode.getApplication().resources.getStringArray(R.array.split_emojis).run {
        val bitmaps = ArrayList<Bitmap>(size)
        for (resName in this) {
            val inputStream = try {
                KtUtilCode.getApplication().resources.assets.open("emoji/$resName.png")
            } catch (e: IOException) {
                e.printStackTrace()
                // An asset that fails to open is skipped. The bitmap list then ends up shorter
                // than the description array, and the check in init fails.
                continue
            }
            var bitmap: Bitmap? = null
            try {
                bitmap = BitmapFactory.decodeStream(inputStream, null, decodeOptions)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
            // A null decode result is also skipped, with the same effect on list length.
            if (bitmap != null) {
                bitmaps.add(bitmap)
            }
        }
        bitmaps
    }

    /**
     * 表情描述列表
     */
    val emojiDescriptions = KtUtilCode.getApplication().resources.getStringArray(R.array.emoji_describe).toList()

    /**
     * 表情匹配方式
     */
    val emojiPattern: Pattern = Pattern.compile(
        emojiDescriptions.withIndex().joinToString(
            separator = "",
            prefix = "",
            postfix = ""
        ) { (index, desp) ->
            if (index == 0) {
                "\\$desp"
            } else {
                "|\\$desp"
            }
        }
    )

    /**
     * This runs after the property initializers above, so both lists are already loaded. Throwing
     * here makes the first access to EmojiUtil fail.
     */
    init {
        if (emojiBitmaps.size != emojiDescriptions.size) {
            throw IllegalStateException("表情数量 和 表情描述 不对应")
        }
    }
}
