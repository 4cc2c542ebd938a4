package com.quavoro.message.model

import com.squareup.moshi.JsonClass

/**
 * A message of a type this app version does not know; shown with an upgrade hint.
 */
@JsonClass(generateAdapter = true)
class UnknownMsg : ChatModel<String>()
