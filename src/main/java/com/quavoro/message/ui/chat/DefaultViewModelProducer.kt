/*
 * Supplies a producer lambda that throws NullPointerException whenever it is invoked.
 */
package com.quavoro.message.ui.chat

val DefaultViewModelProducer: () -> Any
    get() = { throw NullPointerException() }
