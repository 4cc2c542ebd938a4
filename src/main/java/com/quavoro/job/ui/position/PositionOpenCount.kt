/*
 * Holds one process-wide mutable counter, exposed to Java as a plain static field.
 */
package com.quavoro.job.ui.position

/**
 * 记录职位详情页的打开次数
 */
object PositionOpenCount {
    @JvmField
    var count = 0
}
