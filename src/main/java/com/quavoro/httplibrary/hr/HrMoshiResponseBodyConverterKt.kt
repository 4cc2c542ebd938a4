/*
 * Process-wide flag gating token-failure emissions in the response converter.
 */
@file:JvmName("HrMoshiResponseBodyConverterKt")

package com.quavoro.httplibrary.hr

import java.util.concurrent.atomic.AtomicBoolean

val tokenFailReported = AtomicBoolean(false)
