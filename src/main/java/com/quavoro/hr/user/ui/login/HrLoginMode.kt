/*
 * The two login modes, flipped back and forth by HrLoginActionHandler case 0.
 */
package com.quavoro.hr.user.ui.login

sealed class HrLoginMode {
    data object ModeMobile : HrLoginMode()
    data object ModeAccount : HrLoginMode()
}
