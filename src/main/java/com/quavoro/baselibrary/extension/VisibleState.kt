/*
 * Enumerates the two visibility states, NORMAL and OUTSIDE.
 */
package com.quavoro.baselibrary.extension

/**
 * 可见状态
 */
enum class VisibleState {
    NORMAL,       // 正常显示
    OUTSIDE,
}
