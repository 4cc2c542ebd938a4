/*
 * Declares one suspending method that yields an untyped, possibly null result.
 */
package com.quavoro.sharelibrary.weibo

interface IProcessData {
    suspend fun processData(): Any?
}
