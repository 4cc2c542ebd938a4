/*
 * Names three states for a user message: send, sending and failed.
 */
package com.quavoro.message.model

enum class UserMsgState {
    USER_MSG_STATE_SEND,
    USER_MSG_STATE_SENDING,
    USER_MSG_STATE_FAILED;
}
