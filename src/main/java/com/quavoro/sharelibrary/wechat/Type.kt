/*
 * Declares a share payload that names its transaction type and builds its WeChat message.
 */
package com.quavoro.sharelibrary.wechat

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

interface Type {
    val type: String
    suspend fun buildMessage(): WXMediaMessage?
}
