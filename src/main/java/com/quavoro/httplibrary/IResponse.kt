package com.quavoro.httplibrary

interface IResponse {
    fun getCode(): Int

    /**
     * True only when getCode() returns exactly 100.
     */
    fun isContinue(): Boolean =
        getCode() == 100
}
