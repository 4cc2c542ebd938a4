package com.quavoro.baselibrary.router

import android.net.Uri

/**
 * 将[oldUrl]转化为客户端可以处理的Url
 */
fun convertRouterUrl(oldUrl: String): String {
    val uri = Uri.parse(oldUrl)
    val builder = StringBuilder("internapp://")
    when (uri?.path) {
        "/master/home" -> {
            // An unknown or missing tab value falls back to home/main, the same result as
            // tab=main.
            builder.append(
                when (uri.getQueryParameter("tab")) {
                    "tv" -> "live/main"
                    "msg" -> "message/main"
                    "mine" -> "user/main"
                    "main" -> "home/main"
                    else -> "home/main"
                }
            )
        }

        "/other/wx_mina" -> {
            builder.append("other/wxmina")
            // Records whether a query string has started, so the id is joined with & instead of ?;
            // e.g. path=a/b and minaId=7 give other/wxmina?path=a%2Fb&id=7.
            var hasParam = false
            uri.getQueryParameter("path")?.let {
                if (it.isNotEmpty()) {
                    builder.append("?path=")
                    builder.append(Uri.encode(it))
                    hasParam = true
                }
            }
            uri.getQueryParameter("minaId")?.let {
                if (it.isNotEmpty()) {
                    if (hasParam) {
                        builder.append("&id=")
                    } else {
                        builder.append("?id=")
                    }
                    builder.append(it)
                }
            }
        }

        "/resume/detail" -> {
            builder.append("resume/online")
        }

        "/master/web" -> {
            builder.append("app/web?")
            // The whole original query string is copied verbatim after app/web?, so an absent
            // query leaves a trailing ?.
            builder.append(uri.query ?: "")
        }

        "/job/position_info" -> {
            val uuid = uri.getQueryParameter("uuid")
            builder.append("job/intern/details?id=")
            builder.append(uuid)
        }

        "/job/company_info" -> {
            val uuid = uri.getQueryParameter("uuid")
            builder.append("job/company/details?id=")
            builder.append(uuid)
        }

        "/master/search/common" -> {
            builder.append("home/search")
        }

        "/community/home" -> {
            builder.append("community/main")
        }

        "/tv/search" -> {
            builder.append("live/search")
        }

        "/tv/live_list" -> {
            builder.append("live/main")
        }

        "/tv/live" -> {
            // Live and replay paths map to the same details route, and type is added only when
            // present, e.g. /tv/live?uuid=5&type=x gives live/details?id=5&type=x.
            builder.append("live/details?id=")
            builder.append(uri.getQueryParameter("uuid"))
            val type = uri.getQueryParameter("type")
            if (type != null) {
                builder.append("&type=")
                builder.append(type)
            }
        }

        "/tv/replay" -> {
            builder.append("live/details?id=")
            builder.append(uri.getQueryParameter("uuid"))
            val type = uri.getQueryParameter("type")
            if (type != null) {
                builder.append("&type=")
                builder.append(type)
            }
        }

        "/resume/edit_career_objective" -> {
            builder.append("user/expect")
        }

        "/task/my_reward" -> {
            builder.append("task/award")
        }

        "/resume/edit_personal_info" -> {
            // Here the id is read from the guuid parameter, not from uuid.
            val uuid = uri.getQueryParameter("guuid")
            val language = uri.getQueryParameter("language")
            builder.append("resume/online/user_info?id=")
            builder.append(uuid)
            if (language != null) {
                builder.append("&language=")
                builder.append(language)
            }
        }

        "/ai/home" -> {
            builder.append("ai_interview/main")
        }

        "/task/home" -> {
            builder.append("task/main")
        }

        else -> return oldUrl
    }
    // Only matched branches reach this line; unmatched paths, including a null path, have already
    // returned the original string.
    return builder.toString()
}
