package com.quavoro.activity.home

/**
 * An analytics event sent over the home screen's [EventBus] and recorded by [GrowingHelper].
 */
class DAIEvent(
    val pageName: String,
    val eventType: String,
    val eventId: String,
    val eventValue: String? = null
)
