package com.quavoro.httplibrary

interface IResponse {
    val code: Int

    /**
     * True only when code is exactly 100.
     */
    fun isContinue(): Boolean =
        code == 100
}
