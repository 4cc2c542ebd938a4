/*
 * Loads the emoji images from assets once, when the object is first accessed, and builds a regex
 * matching their bracketed names. Both lists come from the same string array, so index i in each
 * refers to the same emoji.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quavoro.hr_double_push.R
import com.quavoro.ktutils.KtUtilCode
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

internal object SxhEmojiUtil {
    private val decodeOptions = BitmapFactory.Options().apply {
        // RGB_565 uses two bytes per pixel and has no alpha; a sample size of 1 keeps full
        // resolution.
        inPreferredConfig = Bitmap.Config.RGB_565
        inSampleSize = 1
    }

    /**
     * mapNotNull drops any image that failed to open or decode, which shortens this list and trips
     * the size check below.
     */
    internal val emojiBitmaps = KtUtilCode.application.resources.getStringArray(R.array.sxh_emoji_name).mapNotNull { imgName ->
        val fileName = "sxh_emoji/$imgName.png"
        var inputStream: InputStream? = null
        var result: Bitmap? = null
        try {
            inputStream = KtUtilCode.application.resources.assets.open(fileName)
            result = BitmapFactory.decodeStream(inputStream, null, decodeOptions)
        } catch (ioe: IOException) {
            ioe.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // ignored
            }
        }
        result
    }

    internal val emojiDescriptions = KtUtilCode.application.resources.getStringArray(R.array.sxh_emoji_name).map { "[${it}]" }

    /**
     * Only the leading "[" of each name is escaped, which is enough because "]" outside a class is
     * literal. The names a and b give \[a]|\[b]; other characters in names are not escaped.
     */
    internal val emojiPattern = Pattern.compile(StringBuilder().apply {
        emojiDescriptions.forEachIndexed { index, description ->
            if (index == 0) {
                append("\\").append(description)
            } else {
                append("|\\").append(description)
            }
        }
    }.toString())

    /**
     * The init block runs after the properties above, in declaration order, so both lists exist
     * here. A mismatch makes the object's initialization fail.
     */
    init {
        if (emojiBitmaps.size != emojiDescriptions.size) {
            throw IllegalStateException("表情数量 和 表情描述 不对应")
        }
    }
}
