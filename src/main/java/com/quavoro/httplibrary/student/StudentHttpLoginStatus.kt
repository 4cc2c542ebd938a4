/*
 * Login-state events that carry a message; the response converter emits Expired.EXPIRED for code
 * 101 and Exception for codes 600 to 699.
 */
package com.quavoro.httplibrary.student

sealed class StudentHttpLoginStatus(val message: String) {
    /** 登陆失效状态 */
    class Expired(message: String) : StudentHttpLoginStatus(message) {
        companion object {
            val EXPIRED = Expired("登陆失效")
        }
    }

    /** 登陆状态异常，携带服务端返回的提示 */
    class Exception(message: String) : StudentHttpLoginStatus(message)
}
