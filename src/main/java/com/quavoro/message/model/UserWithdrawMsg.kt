/*
 * A chat item with String content, which Moshi reads and writes through the generated adapter.
 */
package com.quavoro.message.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserWithdrawMsg : ChatModel<String>()
