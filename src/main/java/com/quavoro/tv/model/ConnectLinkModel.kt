package com.quavoro.tv.model

/**
 * The link state of an RTC room's call (InteractiveFragment): link_status 0 means the call of room room_id ended.
 */
data class ConnectLinkModel(
    val room_id: Int,
    val link_status: Int
)
