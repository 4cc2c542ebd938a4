/*
 * Helpers for flows and errors: one ends a flow quietly on any upstream exception, and the other
 * treats timeout, socket, unknown-host and SSL failures as network errors.
 */
package com.quavoro.httplibrary.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

internal fun <T> Flow<T>.catchIgnore(): Flow<T> = catch { }

internal fun Throwable.isNetworkError() = this is SocketTimeoutException || this is SocketException || this is UnknownHostException || this is SSLException
