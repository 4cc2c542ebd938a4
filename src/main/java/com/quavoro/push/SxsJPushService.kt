/*
 * Subclasses the push SDK's JCommonService without adding or overriding anything.
 */
package com.quavoro.push

import cn.jpush.android.service.JCommonService

class SxsJPushService : JCommonService()
