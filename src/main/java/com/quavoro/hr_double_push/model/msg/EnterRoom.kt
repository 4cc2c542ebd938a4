/*
 * Holds a room-entry tip, a Boolean flag and a nickname, as one ITipsInfo variant.
 */
package com.quavoro.hr_double_push.model.msg

class EnterRoom(
    val flag: Boolean,
    val nickName: String
) : ITipsInfo
