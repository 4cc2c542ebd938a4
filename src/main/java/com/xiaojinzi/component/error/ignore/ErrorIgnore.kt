/*
 * Decides whether a failure should be ignored by walking a throwable and each of its causes and
 * checking them against a fixed list of navigation exception types.
 */
package com.xiaojinzi.component.error.ignore

/**
 * 异常管理
 */
object ErrorIgnore {

    /**
     * 默认需要忽略的异常类型
     */
    private val DEFAULT_IGNORE_ERRORS = arrayOf(
        NavigationException::class.java,
        NavigationCancelException::class.java,
        ActivityResultException::class.java,
        TargetActivityNotFoundException::class.java,
        InterceptorNotFoundException::class.java,
    )

    /**
     * [throwable] 或其 cause 链上任一异常的类型是 [DEFAULT_IGNORE_ERRORS] 中的一种时返回 true
     *
     * @param throwable 异常 `Throwable`
     * @return 需要忽略时返回 true
     */
    fun isIgnore(throwable: Throwable): Boolean {
        var retT: Throwable? = throwable
        while (retT != null) {
            DEFAULT_IGNORE_ERRORS.forEach {
                // Exact class equality, not instanceof: a subclass of NavigationException matches
                // only if it is listed itself, which is why NavigationCancelException appears
                // separately.
                if (retT!!.javaClass == it) {
                    return true
                }
            }
            retT = retT.cause
        }
        return false
    }

}
