package com.quavoro.httplibrary.student.socket;

import com.squareup.moshi.Json;

/**
 * One message pushed over the student websocket: its type, the chat it belongs to, the message id
 * and its payload, itself JSON text.
 */
public class SocketMsgModel {
    private int type;
    private String duuid;
    @Json(name = "msg_id")
    private String msgId;
    private String data;

    public int getType() {
        return type;
    }

    public String getDuuid() {
        return duuid;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getData() {
        return data;
    }
}
