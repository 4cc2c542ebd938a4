package com.quavoro.dokit

import com.didichuxing.doraemonkit.kit.AbstractKit

// 网络模块配置相关
class NetConfigKit : AbstractKit()
