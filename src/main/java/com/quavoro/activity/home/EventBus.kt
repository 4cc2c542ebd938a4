package com.quavoro.activity.home

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The home screen's in-process event bus: an event posted reaches every observer of its type that
 * is collecting at that moment (HomeActivity posts the live status and handles analytics events).
 */
class EventBus private constructor() {

    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun post(event: Any) {
        events.tryEmit(event)
    }

    /**
     * Hands every event of type [T] to [block] until the calling coroutine is cancelled; with
     * [needStop] the observation ends with that coroutine's scope (the home screen's lifecycle).
     */
    suspend inline fun <reified T> observerEvent(needStop: Boolean = true, crossinline block: (T) -> Unit) {
        events.filterIsInstance<T>().collect { block(it) }
    }

    companion object {
        private val default = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = default
    }
}
