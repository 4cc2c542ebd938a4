/*
 * Two global untyped shared flows; emissions without subscribers are dropped.
 */
package com.quavoro.student.baselibrary.config

import kotlinx.coroutines.flow.MutableSharedFlow

val configFlow = MutableSharedFlow<Any>()
val configEvents = MutableSharedFlow<Any>()
