package com.quavoro.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 接口日志
 *
 * @property base Base 基础信息（请求地址，get/post..）必有
 * @property other Other 其他（SDK版本号）必有
 * @property response Response? 可能为空
 * @property dns Dns dns信息，默认为空列表
 * @property timing Timing? 可能为空
 * @property error LogError? 可能为空
 * @property socket Socket? 可能为空
 */
@JsonClass(generateAdapter = true)
data class RequestLog(
    @Json(name = "base") val base: Base,
    @Json(name = "other") val other: Other,
    @Json(name = "dns") val dns: Dns = Dns(),
    @Json(name = "error") var error: LogError? = null,
    @Json(name = "response") var response: Response? = null,
    @Json(name = "socket") val socket: Socket? = null,
    @Json(name = "timing") var timing: Timing? = null
) {
    /**
     * 基础信息
     *
     * @property method String 方法
     * @property url String 地址 参数也在地址里面了
     */
    @JsonClass(generateAdapter = true)
    data class Base(
        @Json(name = "method") val method: String,
        @Json(name = "url") val url: String
    )

    /**
     * 外部参数
     *
     * @property isMainProcess Boolean 是否在主进程
     * @property libCore String 相关内核
     * @property version String SDK版本
     */
    @JsonClass(generateAdapter = true)
    data class Other(
        @Json(name = "is_main_process") val isMainProcess: Boolean = true,
        @Json(name = "libcore") val libCore: String = "cronet",
        @Json(name = "version") val version: String
    )

    /**
     * 返回报文
     *
     * @property code Int 状态码
     * @property networkAccessed Boolean 是否接入网络
     * @property receivedBytes Long 返回字节数量
     * @property sentBytes Long 发送数量
     * @property viaProxy Boolean 是否使用代理
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "code") val code: Int,
        @Json(name = "network_accessed") val networkAccessed: Boolean,
        @Json(name = "received_bytes") val receivedBytes: Long,
        @Json(name = "sent_bytes") val sentBytes: Long,
        @Json(name = "via_proxy") val viaProxy: Boolean
    )

    /**
     * dns信息
     *
     * @property addressList List<String> ip列表
     */
    @JsonClass(generateAdapter = true)
    data class Dns(
        @Json(name = "address_list") val addressList: List<String> = emptyList()
    )

    /**
     * 耗时信息
     *
     * @property detailedDuration DetailedDuration 详细耗时
     * @property request Request 请求耗时
     */
    @JsonClass(generateAdapter = true)
    data class Timing(
        @Json(name = "detailed_duration") val detailedDuration: DetailedDuration,
        @Json(name = "request") val request: Request
    ) {

        /**
         * 详细耗时
         *
         * @property bodyRecv Long 响应内容耗时
         * @property dns Long dns耗时
         * @property headerRecv Long 响应头耗时
         * @property send Long 请求耗时
         * @property ssl Long ssl 握手耗时
         * @property tcp Long tcp 握手耗时
         * @property ttfb Long ttfb 耗时
         */
        @JsonClass(generateAdapter = true)
        data class DetailedDuration(
            @Json(name = "body_recv") val bodyRecv: Long = 0L,
            @Json(name = "dns") val dns: Long = 0L,
            @Json(name = "header_recv") val headerRecv: Long = 0L,
            @Json(name = "send") val send: Long = 0L,
            @Json(name = "ssl") val ssl: Long = 0L,
            @Json(name = "tcp") val tcp: Long = 0L,
            @Json(name = "ttfb") val ttfb: Long = 0L
        )

        /**
         * 请求时间
         *
         * @property duration Long 耗时
         * @property requestSentTime Long 请求发送时间
         * @property responseRecvTime Long 返回接收时间
         * @property startTime Long 开始请求时间
         */
        @JsonClass(generateAdapter = true)
        data class Request(
            @Json(name = "duration") val duration: Long,
            @Json(name = "request_sent_time") val requestSentTime: Long,
            @Json(name = "response_recv_time") val responseRecvTime: Long,
            @Json(name = "start_time") val startTime: Long
        )
    }

    /**
     * 错误信息
     *
     * @property errorClass String? 错误类
     * @property errorCode Int 错误码
     * @property errorMsg String? 错误详情
     * @property stack String? 栈信息
     */
    @JsonClass(generateAdapter = true)
    data class LogError(
        @Json(name = "error_class") val errorClass: String?,
        @Json(name = "error_code") val errorCode: Int,
        @Json(name = "error_msg") val errorMsg: String?,
        @Json(name = "stack") val stack: String?
    )

    /**
     * Socket详情
     *
     * @property remote String 源ip
     * @property remoteHost String 源host
     * @property remotePort String 源端口
     * @property socketReused Boolean 是否重用socket
     */
    @JsonClass(generateAdapter = true)
    data class Socket(
        @Json(name = "remote") val remote: String = "",
        @Json(name = "remote_host") val remoteHost: String = "",
        @Json(name = "remote_port") val remotePort: String = "",
        @Json(name = "socket_reused") val socketReused: Boolean = false
    )
}
