/*
 * Holds a verification code record, matched by key, with its timestamp, token and phone.
 */
package com.quavoro.baselibrary.config

class VerifyCodeTime {
    var timestamp = 0L
    var key: String? = null
    var token: String? = null
    var code: String? = null
    var phone: String? = null
}
