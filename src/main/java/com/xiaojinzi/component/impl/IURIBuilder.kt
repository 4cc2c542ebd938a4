package com.xiaojinzi.component.impl

import android.net.Uri

/**
 * The self-referencing bound lets every setter return the concrete builder type, so chained calls
 * keep the subclass's own methods without casts.
 */
interface IURIBuilder<T : IURIBuilder<T>> {

    /**
     * 设置一个 Scheme, 一般指，协议，比如 http,https,file 等
     *
     * ```java
     * https://www.baidu.com/hello/301?id=5
     * |
     * scheme
     * ```
     */
    fun scheme(scheme: String): T

    /**
     * 一个 hostAndPath 一般包括 host 以及 path
     * ```java
     * https://www.baidu.com/hello/301?id=5
     *          ||
     *          host and path
     * ```
     */
    fun hostAndPath(hostAndPath: String): T

    /**
     * 设置一个 host, 一般指域名或者主机地址
     *
     * ```java
     * http|s://www.baidu.com/hello/301?id=5
     *        |
     *        host
     * ```
     */
    fun host(host: String?): T

    /**
     * 设置一个 path. 一般指 hostAndPath 去除 host 之后剩下的部分
     * 
     * ```java
     * https://www.baidu.com/hello/301?id=5
     *                      |
     *                      path
     * ```
     */
    fun path(path: String?): T

    /**
     * 设置一个通用的 userInfo, 设置之后效果一般如下:
     *
     * ```java
     * http|s://userInfo@www.baidu.com/hello/301?id=5
     *        |
     *        userInfo
     * ```
     */
    fun userInfo(userInfo: String?): T

    /**
     * 根据 URI 或者 URL 都行的字符串进行构建
     *
     * @param url 必须是一个合法的 url 或者 uri
     */
    fun url(url: String): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: String): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Int): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Float): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Double): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Byte): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Long): T

    /**
     * 设置一个查询参数
     * @param queryName 参数的名字
     * @param queryValue 参数的值
     */
    fun query(queryName: String, queryValue: Boolean): T

    /**
     * 根据当前的内容去构建一个 URI 实例
     */
    fun buildURI(): Uri

    /**
     * 根据当前的内容去构建一个 URI 实例,转换成一个 URL 字符串返回去
     */
    fun buildURL(): String {
        // Implementers only need to supply buildURI; the URL string is always that Uri's toString
        // form. So any encoding or ordering decided in buildURI appears here unchanged, and each
        // call rebuilds the Uri rather than caching it.
        return buildURI().toString()
    }

}
