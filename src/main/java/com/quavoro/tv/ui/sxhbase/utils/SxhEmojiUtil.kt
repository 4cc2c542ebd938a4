/*
 * Loads the emoji images from assets and builds a regex over their bracketed tags. Both lists come
 * from the same string array, and a shared position links each tag in emojiTags to its bitmap in
 * emojiBitmaps.
 */
package com.quavoro.tv.ui.sxhbase.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.tv.R
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

internal object SxhEmojiUtil {

    private val decodeOptions: BitmapFactory.Options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.RGB_565
        inSampleSize = 1
    }

    val emojiBitmaps: List<Bitmap> = run {
        val emojiNames = KtUtilCode.application.resources.getStringArray(R.array.sxh_emoji_name)
        // mapNotNull drops any asset that fails to open or decode, which shifts later indices; the
        // check in init then throws IllegalStateException on the size mismatch.
        emojiNames.map { "sxh_emoji/$it.png" }.mapNotNull { var bmp: Bitmap? = null; var ins: InputStream? = null; try { ins = KtUtilCode.application.resources.assets.open(it); bmp = BitmapFactory.decodeStream(ins, null, decodeOptions) } catch (e: IOException) { e.printStackTrace() } finally { try { ins?.close() } catch (e: IOException) {} }; bmp }
    }

    val emojiTags: List<String> =
        KtUtilCode.application.resources.getStringArray(R.array.sxh_emoji_name).run { map { "[$it]" } }

    // 匹配表情文字
    val emojiPattern: Pattern =
        buildString {
            emojiTags.forEachIndexed { index, tag: String ->
                if (index == 0) {
                    // The backslash escapes the tag's opening bracket, for example [smile] becomes
                    // \[smile], so the bracket is matched literally.
                    append("""\$tag""")
                } else {
                    append("""|\$tag""")
                }
            }
        }.run { Pattern.compile(this) }

    init {
        check(emojiBitmaps.size == emojiTags.size) { "表情数量 和 表情描述 不对应" }
    }
}
