package com.quavoro.dokit

import com.didichuxing.doraemonkit.kit.AbstractKit

// 消息推送
class PushKit : AbstractKit()
