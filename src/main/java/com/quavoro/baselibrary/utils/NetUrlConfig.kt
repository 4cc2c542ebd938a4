package com.quavoro.baselibrary.utils

/**
 * The app's server addresses. Every base URL is built from one setting, the system property
 * `quavoro.server.url` (e.g. "http://127.0.0.1:8080/"), so that runs and tests reach the server on this
 * machine. Each getter reads the setting again, so a server started later is still found.
 */
object NetUrlConfig {
    private const val SERVER_URL_KEY = "quavoro.server.url"

    /** The server root, always ending in '/'. */
    private val serverUrl: String
        get() = System.getProperty(SERVER_URL_KEY, "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }

    /** The student API gateway (StudentHttpManager's base URL). */
    val apiGatewayUrl: String
        get() = serverUrl

    val baseUrl: String
        get() = apiGatewayUrl

    /** The recruiters' API host (HRHttpManager's base URL); uploads append "/api/v1/upload". */
    val hrApiUrl: String
        get() = serverUrl

    /** The admin host (DebugAuthApi: the scan login). */
    val adminUrl: String
        get() = serverUrl

    /** The web host: H5 pages, and the services built against it (TvServers, HrLoginApi). */
    val webUrl: String
        get() = serverUrl

    /** The chat and notification websocket (StudentWebSocketService). */
    val wsUrl: String
        get() = serverUrl.replaceFirst("http", "ws") + "ws"

    /** H5 page: the live broadcast calendar. */
    val liveCalendarUrl: String
        get() = webUrl + "m/live/calendar"

    /** H5 page: the guide to double-selection fairs. */
    val sxhGuideUrl: String
        get() = webUrl + "m/double_select/guide"

    /** H5 page: closing the account. */
    val frontendRemoveUrl: String
        get() = webUrl + "m/account/remove"
}
