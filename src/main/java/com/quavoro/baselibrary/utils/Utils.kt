package com.quavoro.baselibrary.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.utils.isNetworkError
import zalletra.HttpException

class Utils {
    companion object {
        fun toErrorMessage(e: Throwable): String? {
            // An ApiException message is passed through as is, and may be null. An HttpException
            // gets a load-failure prefix. Anything else reads only as a network or general error.
            return when (e) {
                is ApiException -> e.message
                is HttpException -> "数据加载失败ヽ(≧Д≦)ノ\n" + e.message
                else -> if (e.isNetworkError()) "网络发生错误ヽ(≧Д≦)ノ"
                else "发生错误ヽ(≧Д≦)ノ"
            }
        }

        fun createViewIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // The type is null when the resolver does not know the URI's MIME type.
            val type: String? = context.contentResolver.getType(uri)
            intent.setDataAndType(uri, type)
            // Lets the app that handles the view intent read a content URI it has no permission
            // for.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return intent
        }
    }
}

/**
 * The non-blank texts from index [from] on, joined by " | " into one info line of at most [maxLen]
 * characters; a longer line is cut and ends in "…".
 */
fun Iterable<String?>.joinWithLimit(from: Int = 0, maxLen: Int): String {
    val line = drop(from).filterNot { it.isNullOrBlank() }.joinToString(" | ")
    return if (line.length > maxLen) line.take(maxLen - 1) + "…" else line
}
