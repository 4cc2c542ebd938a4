package com.quavoro.baselibrary.router

import com.xiaojinzi.component.anno.GlobalInterceptorAnno
import com.xiaojinzi.component.anno.MainThread
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult

/**
 * 统一处理路由, 将Web的Url转到原生的Uri
 */
@MainThread
@GlobalInterceptorAnno(priority = Int.MAX_VALUE)
class UrlRouterInterceptor : RouterInterceptor {
    override suspend fun intercept(chain: RouterInterceptor.Chain): RouterResult? {
        val request = chain.request()
        return when (request.uri.scheme) {
            "internapp" -> {
                when {
                    request.uri.host == "unit" -> {
                        // Only the scheme changes; the host and path are copied from the original
                        // URI.
                        chain.proceed(
                            request.toBuilder()
                                .scheme("shixisengunit")
                                .host(request.uri.host)
                                .path(request.uri.path)
                                .build()
                        )
                    }

                    request.uri.scheme == "live" -> {
                        chain.proceed(
                            request.toBuilder()
                                .scheme("shixisenghr")
                                .host(request.uri.host)
                                .path(request.uri.path)
                                .build()
                        )
                    }

                    else -> chain.proceed(request)
                }
            }

            "shixisengunit", "shixisenghr" -> {
                chain.proceed(request)
            }

            else -> {
                // Any scheme not matched above lands here, not only http or https, so it is also
                // wrapped as a web page unless its host matches.
                val result = when (request.uri.host) {
                    "www.quavoro.com" -> {
                        request.processJobUri()
                    }

                    "live.quavoro.com" -> {
                        request.processTvUri()
                    }

                    else -> {
                        request.toWebRequest()
                    }
                }
                chain.proceed(result)
            }
        }
    }

    /**
     * Maps /intern/<id> to job intern/details and /com/<id> to company/details. The id is taken
     * from the second path segment, or 0 when that segment is absent. Any other first segment
     * falls back to the web page.
     */
    private fun RouterRequest.processJobUri(): RouterRequest {
        val segments = uri.pathSegments
        val argument = segments.getOrNull(0)
        when (argument) {
            "intern" -> {
                return toBuilder()
                    .scheme("internapp")
                    .host("job")
                    .path("intern/details")
                    .query("activity", uri.schemeSpecificPart)
                    .query("id", uri.pathSegments.getOrNull(1) ?: "0")
                    .build()
            }

            "com" -> {
                return toBuilder()
                    .scheme("internapp")
                    .host("job")
                    .path("company/details")
                    .query("id", uri.pathSegments.getOrNull(1) ?: "0")
                    .build()
            }
        }
        return this.toWebRequest()
    }

    /**
     * The checks are substring matches tried in order, so a path containing m/preview goes to the
     * web view even if it also contains m/live.
     */
    private fun RouterRequest.processTvUri(): RouterRequest {
        val path = uri.path
        if (path == null) {
            return toWebRequest()
        }
        val lastPath = uri.lastPathSegment
        if (path.contains("m/preview")) {
            return toWebRequest()
        } else if (path.contains("m/live")) {
            // A missing or non-numeric last segment gives id 0, e.g. /m/live/abc yields id=0 and
            // /m/live/42 yields id=42.
            return this.toBuilder()
                .scheme("internapp")
                .host("live")
                .path("details")
                .query("type", "live")
                .query("id", lastPath?.toIntOrNull() ?: 0)
                .build()
        } else if (path.contains("m/review")) {
            return this.toBuilder()
                .scheme("internapp")
                .host("live")
                .path("details")
                .query("type", "replay")
                .query("id", lastPath?.toIntOrNull() ?: 0)
                .build()
        } else if (path.contains("wap/interact/detail")) {
            // Interaction pages stay in the web view, but two extra query parameters are appended
            // to the original URL before it is wrapped.
            val url = this.uri.buildUpon()
                .appendQueryParameter("hideNavigationBar", "true")
                .appendQueryParameter("lockScreen", "portrait")
                .build()
                .toString()
            return toWebRequest(url)
        }
        return this.toWebRequest()
    }

    /**
     * Defaults to the request's own URI; the full URL, including its scheme and query, becomes the
     * url parameter of the in-app web route.
     */
    private fun RouterRequest.toWebRequest(url: String = uri.toString()): RouterRequest {
        return toBuilder()
            .scheme("internapp")
            .host("app")
            .path("web")
            .query("url", url)
            .build()
    }
}
