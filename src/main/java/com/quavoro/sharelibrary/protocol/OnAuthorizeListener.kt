/*
 * Receives the outcome of an authorization; each callback is handed an AuthAccess value.
 */
package com.quavoro.sharelibrary.protocol

import com.quavoro.sharelibrary.model.AuthAccess

interface OnAuthorizeListener {
    fun onSuccess(authAccess: AuthAccess)
    fun onCancel(authAccess: AuthAccess)
    fun onError(authAccess: AuthAccess, e: Throwable)
}
