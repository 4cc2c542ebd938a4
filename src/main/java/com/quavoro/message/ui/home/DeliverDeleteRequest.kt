/*
 * Wraps the API's deliverDelete call for one id and returns its result.
 */
package com.quavoro.message.ui.home

import com.quavoro.message.api.MessageApiHolder

class DeliverDeleteRequest(private val id: String) {
    suspend operator fun invoke() = MessageApiHolder.getApi().deliverDelete(id)
}
