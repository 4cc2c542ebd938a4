/*
 * Wraps the API's deliverMsgTop call for one id and returns its result.
 */
package com.quavoro.message.ui.home

import com.quavoro.message.api.MessageApiHolder

class DeliverMsgTopRequest(private val id: String) {
    suspend operator fun invoke() = MessageApiHolder.getApi().deliverMsgTop(id)
}
