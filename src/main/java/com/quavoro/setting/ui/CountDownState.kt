/*
 * Lists the phases a countdown passes through, from NONE to END.
 */
package com.quavoro.setting.ui

//倒计时状态
enum class CountDownState {
    NONE,
    START,
    TIMING,
    END,
}
