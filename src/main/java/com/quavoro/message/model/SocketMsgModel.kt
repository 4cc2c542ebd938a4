package com.quavoro.message.model

/**
 * A message-list update pushed over the socket: the rooms it touches, comma-separated.
 */
class SocketHomeMsgUpdateModel {
    class NumModel(val room_id: String)
}
