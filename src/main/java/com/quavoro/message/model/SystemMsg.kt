package com.quavoro.message.model

/**
 * Built by MsgChatModel.createMsg from a parsed ChatModel; never parsed on its own.
 */
class SystemMsg : ChatModel<String>()
