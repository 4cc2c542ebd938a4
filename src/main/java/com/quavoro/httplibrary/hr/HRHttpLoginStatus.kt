/*
 * Sealed login events, each carrying a message, published on HRHttpManager.loginStatusFlow.
 */
package com.quavoro.httplibrary.hr

sealed class HRHttpLoginStatus(val message: String) {
    class Exception(message: String): HRHttpLoginStatus(message = message)
    class AccountFrozen(message: String): HRHttpLoginStatus(message = message)
}
